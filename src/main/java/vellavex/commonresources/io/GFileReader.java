/*
 * Buffered reader over a file that also counts the lines and characters it hands out. When it
 * opens a file with auto-detection, up to four leading bytes are checked for a byte order mark,
 * which picks the charset and is skipped; any other bytes are pushed back, and UTF-8 is used when
 * there is no mark. Line counting is split across the read methods, which share a flag so that a
 * newline ending one read is counted at the start of the next.
 */
package vellavex.commonresources.io;

import vellavex.log.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PushbackInputStream;
import java.io.Reader;

/**
 * The GFileReader can be seen as a replacement for the FileReader,
 * but it can be determined with the help of this implementation also the
 * number of chars read and lines read from the file.
 * <br> 
 * <br> This reader also supports some simple encoding detection which is not
 * very <b>sophisticated</b> but tackles the most common encoding headers.
 */
public class GFileReader extends BufferedReader
{
	private int charsRead = 0;
	private int fileLength = 0;
	private int lineCount = 0;
	private File _file;
	private boolean lastCharNewline = false;
	
	/**
	 * Also the pushback capacity, so every signature byte read can be returned to the stream.
	 */
	private static final int BOM_SIZE = 4;
	private static final String DEFAULT_ENCODING = "UTF-8";
	
	public GFileReader(String fileName) throws IOException
	{
		this(new File (fileName),true);
	}
	
	public GFileReader(File file, boolean p_autoDetectEncoding) throws IOException 
	{
		// openReader is static because it has to run before the superclass constructor.
		super(openReader(file, p_autoDetectEncoding));
		fileLength = (int) file.length();
		_file = file;
	}
	
	/**
	 * For a missing file this throws FileNotFoundException after logging.
	 */
	private static Reader openReader(File file, boolean p_autoDetectEncoding) 
		throws IOException
	{
		InputStreamReader reader = null;
		
		File _file = new File(file.getCanonicalPath());
		if (!_file.exists())
		{
			Log.errorMessage("The file ''{0}'' does not exists. Searching in vellavex.core classpath is not supported anymore!",
					_file.getAbsolutePath());
			throw new FileNotFoundException(_file.getAbsolutePath());
		} else if (p_autoDetectEncoding)
		{
			FileInputStream fis = new FileInputStream(_file);
			PushbackInputStream pbis = new PushbackInputStream(fis, BOM_SIZE);
			String encoding = detectEncoding(pbis);
			reader = new InputStreamReader(pbis, encoding);
		} else
		{
			// Without detection, FileReader decodes with the platform default charset.
			reader = new FileReader(file);
		}
		
		return reader;
	}
	
	private static String detectEncoding(PushbackInputStream pbis) throws IOException
	{
		byte[] signature = new byte[BOM_SIZE];
		int readCount = pbis.read(signature, 0, signature.length);

		int unuseddata = 0;
		String encoding = DEFAULT_ENCODING;
		
		// Checks for BOM sign
		if (signature[0] == (byte) 0xef && signature[1] == (byte) 0xbb 
				&& signature[2] == (byte) 0xbf)
		{
			encoding = "UTF-8";
			unuseddata = readCount - 3;
		} else if (signature[0] == (byte) 0xfe && signature[1] == (byte) 0xff)
		{
			encoding = "UTF-16BE";
			unuseddata = readCount - 2;
		} else if (
				signature[0] == (byte) 0xff && signature[1] == (byte) 0xfe &&
				(signature[2] == (byte) 0x00) && (signature[3] == (byte) 0x00))
		{
			encoding = "UTF-32LE";
			unuseddata = readCount - 4;
		} else if (signature[0] == (byte) 0xff && signature[1] == (byte) 0xfe)
		{
			encoding = "UTF-16LE";
			unuseddata = readCount - 2;
		} else if (
				(signature[0] == (byte) 0x00) && (signature[1] == (byte) 0x00) && 
				(signature[2] == (byte) 0xfe) && (signature[3] == (byte) 0xff) )
		{
			encoding = "UTF-32BE";
			unuseddata = readCount - 4;
		} else
		{
			unuseddata = readCount;
		}
		
		// Only the bytes after the mark go back: for an EF BB BF mark with four bytes read, one
		// byte is pushed back from index 3; an empty file gives -1, so nothing is pushed back.
		if (unuseddata > 0 )
		{
			pbis.unread(signature, (readCount - unuseddata), unuseddata);
		}
			  
		return encoding;
	}
	
	public GFileReader(Reader in, int length, File file)
	{
		super(in);
		this.fileLength = length;
		_file = file;
	}

	public GFileReader(Reader in, File file)
	{
		super(in);
		_file = file;
	}
	
	/**
	 * Each returned line adds one to lineCount and adds its length, without the terminator, to
	 * charsRead.
	 */
	@Override
	public String readLine() throws IOException
	{
		String result = super.readLine();
		if (result != null)
		{
			lineCount++;
			charsRead += result.length();
		}
		return result;
	}
	
	@Override
	public int read() throws IOException
	{
		charsRead++;
		if (lastCharNewline)
		{
			lineCount++;			
		}
		int result = super.read();
		if ((char) result == '\n')
		{
			lastCharNewline = true;
		} else
		{
			lastCharNewline = false;
		}
		return result;
	}
	
	/**
	 * Example: reading "a\nb\n" in one call counts one newline here and sets the flag for the
	 * final one, which is counted when the next call runs, even a call that returns -1.
	 */
	@Override
	public int read(char[] cbuf, int off, int len) throws IOException
	{
		int result = super.read(cbuf, off, len);
		charsRead += result;
		if (lastCharNewline)
		{
			lineCount++;
		}		
		lineCount += countNewlines(cbuf, off, result);		
		if (result > 0 && cbuf[off + result - 1] == '\n')
		{
			lastCharNewline = true;
		} else
		{
			lastCharNewline = false;			
		}
		return result;
	}
	
	public int getLineCount()
	{
		return lineCount;
	}
	/**
	 * Stops one short of the last character read, because the read methods handle a final newline
	 * through lastCharNewline.
	 */
	private int countNewlines(char[] cbuf, int off, int len)
	{
		int count = 0;
		for (int i = off; i < (off + len - 1); i++)
		{
			if (cbuf[i] == '\n')
			{
				count++;
			}
		}
		return count;
	}
	
	public File getFile()
	{
		return _file;
	}
}
