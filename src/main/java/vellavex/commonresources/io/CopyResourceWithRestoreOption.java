/*
 * Snapshots a workspace file's contents into a timestamped backup file when the object is
 * constructed, so restore can later write those bytes back into the workspace file and
 * deleteBackup can remove the snapshot; copy is not supported here.
 */
package vellavex.commonresources.io;

import vellavex.log.Log;
import vellavex.utilities.io.IOUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;

public class CopyResourceWithRestoreOption implements ICopyRestoreResource
{
	private IResource resource;
	private String backupPath;
	
	public CopyResourceWithRestoreOption(IResource resource) throws CoreException, IOException {
		super();
		this.resource = resource;
		this.prepare();
	}

	private void prepare() throws CoreException, IOException {
		// Only an existing IFile is backed up; for anything else backupPath stays null, and
		// restore and deleteBackup then return true without doing anything.
		if (this.resource instanceof IFile && this.resource.exists()) {
			try (final InputStream contents = ((IFile)this.resource).getContents(true)) {
				// The path is the resource location plus ".backup" plus the current time in
				// milliseconds; createNewFile returns false if that name already exists, and then
				// no bytes are copied.
				this.backupPath = this.resource.getLocation() + ".backup" + System.currentTimeMillis();
				boolean backupFileCreated = new File(this.backupPath).createNewFile();
				if (backupFileCreated) {
					IOUtils.copy(contents, new FileOutputStream(this.backupPath), true, true, null);				
				}
			}
		}
		
	}

	public boolean copy() throws FileNotFoundException, IOException
	{
		throw new RuntimeException("Copy not supported");
	}

	public boolean restore()
	{
		// Returns false on CoreException or when the backup file could not be found. It returns
		// true when there is nothing to restore.
		if (this.resource instanceof IFile && this.resource.exists() && this.backupPath != null) {
			try
			{
				FileInputStream source = new FileInputStream(this.backupPath);
				((IFile) this.resource).setContents(source, IResource.FORCE, null);
			} catch (CoreException e)
			{
				Log.logException(
						"could not restore the resource content", e);
				return false;
			} catch (FileNotFoundException fnfe) {
				Log.logException(
						"could not restore the resource content, can not find the backup file", fnfe);				
				return false;
			}
		}		
		return true;
	}

	public boolean deleteBackup()
	{
		if (this.backupPath != null) {
			File sourceFile = new File(this.backupPath);
			if (sourceFile.exists()) {
				return sourceFile.delete();
			}			
		}
		return true;
	}
}
