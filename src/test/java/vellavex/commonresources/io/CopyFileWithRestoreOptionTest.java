/*
 * Tests CopyFileWithRestoreOption on real files in a JUnit temporary folder. It covers copying
 * with the default backup, restoring from and deleting that backup, copying without a backup, and
 * refusing null or directory arguments.
 */
package vellavex.commonresources.io;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class CopyFileWithRestoreOptionTest {

	@TempDir
	Path dir;

	private File write(String name, String text) throws Exception {
		return Files.writeString(dir.resolve(name), text).toFile();
	}

	@Test
	void copyWithBackupRestoresAndDeletesTheBackup() throws Exception {
		File source = write("source.txt", "new");
		File target = write("target.txt", "old");
		// The default backup sits beside the target, named with the target's absolute path plus
		// .back.
		File backup = new File(target.getAbsolutePath() + ".back");

		CopyFileWithRestoreOption copy = new CopyFileWithRestoreOption(source, target);
		assertTrue(copy.copy());
		assertEquals("new", Files.readString(target.toPath()));
		assertEquals("old", Files.readString(backup.toPath()));

		assertTrue(copy.restore());
		assertEquals("old", Files.readString(target.toPath()));
		// restore consumes the backup, so none is left and deleteBackup then reports false.
		assertFalse(backup.exists());
		assertFalse(copy.deleteBackup());

		// The same object can copy again after a restore; deleting the new backup keeps the copied
		// content in the target.
		assertTrue(copy.copy());
		assertTrue(copy.deleteBackup());
		assertFalse(backup.exists());
		assertEquals("new", Files.readString(target.toPath()));
	}

	@Test
	void copyWithoutBackupHasNothingToRestore() throws Exception {
		File source = write("source.txt", "new");
		File target = write("target.txt", "old");

		CopyFileWithRestoreOption copy = new CopyFileWithRestoreOption(source, target, false);
		assertTrue(copy.copy());
		assertEquals("new", Files.readString(target.toPath()));
		assertFalse(new File(target.getAbsolutePath() + ".back").exists());
		// With the backup turned off by the third argument, restore has nothing to bring back and
		// returns false.
		assertFalse(copy.restore());
	}

	@Test
	void nullOrDirectoryArgumentsAreRefused() throws Exception {
		File file = write("file.txt", "x");
		assertThrows(IllegalArgumentException.class, () -> new CopyFileWithRestoreOption(null, file));
		assertThrows(IllegalArgumentException.class, () -> new CopyFileWithRestoreOption(file, null));
		assertThrows(IllegalArgumentException.class, () -> new CopyFileWithRestoreOption(dir.toFile(), file));
		assertThrows(IllegalArgumentException.class, () -> new CopyFileWithRestoreOption(file, dir.toFile()));
	}
}
