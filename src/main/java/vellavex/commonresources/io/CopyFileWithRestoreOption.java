/*
 * Copies one file over another, optionally first moving the existing target aside to a sibling
 * with a ".back" suffix so that restore can put it back and deleteBackup can discard it; the
 * backup location is set only when copy runs with backups enabled.
 */
package vellavex.commonresources.io;

import vellavex.utilities.io.IOUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class CopyFileWithRestoreOption implements ICopyRestoreResource
{
	private File sourceFile;
	private File targetFile;
	private File backupFile;
	private boolean createBackup;

	public CopyFileWithRestoreOption(File p_sourceFile, File p_targetFile)
	{
		super();
		this.createBackup = true;
		this.sourceFile = p_sourceFile;
		this.targetFile = p_targetFile;

		// Both paths are checked at construction, so the copy methods use them without null
		// checks; an existing directory is rejected as well.
		if (this.targetFile == null || this.sourceFile == null)
		{
			throw new IllegalArgumentException("Arguments must not be null");
		} else if (this.targetFile.isDirectory() || this.sourceFile.isDirectory())
		{
			throw new IllegalArgumentException(
					"Arguments must be File and not a directory");
		}
	}

	public CopyFileWithRestoreOption(File sourceFile, File targetFile,
			boolean createBackup)
	{
		this(sourceFile, targetFile);
		this.createBackup = createBackup;
	}

	public boolean copy() throws FileNotFoundException, IOException
	{
		if (this.createBackup)
		{
			this.backupFile = new File(this.targetFile.getAbsolutePath()
					+ ".back");
			// A leftover backup from an earlier run is removed first so the rename below can take
			// its name.
			if (this.backupFile.exists())
			{
				this.backupFile.delete();
			}
			if (this.targetFile.exists())
			{
				this.targetFile.renameTo(backupFile);
			}
		}

		try (FileInputStream source = new FileInputStream(sourceFile)) {
			IOUtils.copy(source, new FileOutputStream(targetFile), true, true, null);
		}
		// Gives the target the same modification time as the source.
		this.targetFile.setLastModified(this.sourceFile.lastModified());
		return true;
	}

	public boolean restore()
	{
		boolean result = false;
		if (this.backupFile != null && this.backupFile.exists())
		{
			result = true;
			// The target is deleted before the rename; if that deletion fails, the backup stays
			// where it is and false is returned.
			if (this.targetFile.exists())
			{
				result = this.targetFile.delete();
			}
			if (result)
			{
				result = this.backupFile.renameTo(this.targetFile);
			}
		}
		return result;
	}

	public boolean deleteBackup()
	{
		boolean result = false;

		if (this.backupFile != null && this.backupFile.exists())
		{
			result = this.backupFile.delete();
		}
		return result;
	}
}
