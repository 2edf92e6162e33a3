/*
 * Stream copy through one 8192-byte buffer, repeated until the input ends or the monitor is
 * cancelled.
 */
package vellavex.utilities.io;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.eclipse.core.runtime.IProgressMonitor;

public final class IOUtils {

	private IOUtils() {
	}

	/**
	 * Copies the stream's bytes to the output and closes the streams as asked, also on error. A
	 * cancelled monitor stops the copy; the monitor may be null.
	 */
	public static void copy(InputStream in, OutputStream out, boolean closeIn, boolean closeOut,
			IProgressMonitor monitor) throws IOException {
		try {
			byte[] buffer = new byte[8192];
			int read;
			// The monitor is checked before each read. A cancel stops at a buffer boundary and
			// returns normally, with the output flushed but partial.
			while ((monitor == null || !monitor.isCanceled()) && (read = in.read(buffer)) >= 0) {
				out.write(buffer, 0, read);
			}
			out.flush();
		} finally {
			// The nested finally closes the output even when closing the input throws.
			try {
				if (closeIn) {
					in.close();
				}
			} finally {
				if (closeOut) {
					out.close();
				}
			}
		}
	}
}
