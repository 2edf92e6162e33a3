/*
 * Presents several readers as one stream, reading each to its end, then closing it and moving to
 * the next; once all are used up, read returns -1.
 */
package vellavex.commonresources.io;

import java.io.IOException;
import java.io.Reader;
import java.util.Arrays;
import java.util.Iterator;

public class SequenceReader extends Reader
{
	private Iterator<? extends Reader> readers;
	private Reader current;

	public SequenceReader(Iterator<? extends Reader> readers)
	{
		this.readers = readers;
		try {
			advance();
		} catch (IOException e) {
			// cannot happen: no reader is open yet, so nothing gets closed
			throw new Error("panic");
		}
	}

	public SequenceReader(Reader... readers)
	{
		this.readers = Arrays.asList(readers).iterator();
		try {
			advance();
		} catch (IOException e) {
			// cannot happen: no reader is open yet, so nothing gets closed
			throw new Error("panic");
		}
	}

	/**
	 * Closes the reader just finished before taking the next one; a null element in the sequence
	 * throws NullPointerException.
	 */
	final void advance() throws IOException {
	    if (current != null) {
	        current.close();
	    }
	    if (readers.hasNext()) {
	        current = readers.next();
	        if (current == null)
	            throw new NullPointerException();
	    } else {
	        current = null;
	    }
	}

	
	@Override
	public int read(char[] cbuf, int off, int len) throws IOException {
		if (current == null)
			return -1;
		if (cbuf == null)
	        throw new NullPointerException();
	    else if (off < 0 || len < 0 || len > cbuf.length - off)
	        throw new IndexOutOfBoundsException();
	    else if (len == 0)
	        return 0;
		int c = current.read(cbuf, off, len);
		// When a reader yields nothing, the sequence moves to the next reader and retries,
		// recursing once for each exhausted reader.
		if (c <= 0) {
			advance();
			return read(cbuf, off, len);
		}
		return c;
	}

	@Override
	public void close() throws IOException {
	    // Each pass closes the current reader and takes the next, so every reader left in the
	    // sequence gets closed; with a current reader and two more queued, three passes run.
	    do {
	        advance();
	    } while (current != null);
	}
}
