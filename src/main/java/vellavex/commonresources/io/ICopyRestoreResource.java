package vellavex.commonresources.io;

import java.io.FileNotFoundException;
import java.io.IOException;

public interface ICopyRestoreResource
{
	/**
	 * Implementations may reject copying with a RuntimeException.
	 */
	boolean copy() throws FileNotFoundException, IOException;
	
	/**
	 * Restores the backup
	 */
	boolean restore();
	
	/**
	 * Deletes the backup 
	 */
	boolean deleteBackup();
}
