/*
 * Converts a URL to a local File through FileLocator. The converted URL's path is used as it
 * stands, and an IOException gives null.
 */
package vellavex.utilities.fileaccess;

import java.io.File;
import java.io.IOException;
import java.net.URL;

import org.eclipse.core.runtime.FileLocator;

public final class FileUtil {

	private FileUtil() {
	}

	/**
	 * @return the local file behind the URL, such as a bundle entry, or null if it has none
	 */
	public static File getFile(URL url) {
		if (url == null) {
			return null;
		}
		try {
			return new File(FileLocator.toFileURL(url).getPath());
		} catch (IOException e) {
			return null;
		}
	}
}
