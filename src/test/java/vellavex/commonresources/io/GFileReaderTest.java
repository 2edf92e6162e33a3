/*
 * Tests GFileReader's charset detection from a leading byte order mark, its line counting, and its
 * failure on a missing file, plus SequenceReader's joining of readers. Files are written into a
 * JUnit temporary folder, named after their charset.
 */
package vellavex.commonresources.io;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class GFileReaderTest {

	@TempDir
	Path dir;

	private static String readAll(Reader reader) throws IOException {
		StringBuilder text = new StringBuilder();
		char[] buffer = new char[64];
		int read;
		// The loop ends on any read that is not positive, so both the end of stream (-1) and a
		// zero-length read stop it.
		while ((read = reader.read(buffer, 0, buffer.length)) > 0) {
			text.append(buffer, 0, read);
		}
		return text.toString();
	}

	private String readWithBom(int[] bom, String charset, String text) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		for (int b : bom) {
			bytes.write(b);
		}
		bytes.write(text.getBytes(Charset.forName(charset)));
		// All three UTF-8 calls write the same UTF-8.txt in turn, each overwriting the last.
		File file = Files.write(dir.resolve(charset + ".txt"), bytes.toByteArray()).toFile();
		try (GFileReader reader = new GFileReader(file, true)) {
			return readAll(reader);
		}
	}

	@Test
	void byteOrderMarksGiveTheEncoding() throws Exception {
		String text = "Grüße €";
		assertEquals(text, readWithBom(new int[] { 0xef, 0xbb, 0xbf }, "UTF-8", text));
		assertEquals(text, readWithBom(new int[] { 0xfe, 0xff }, "UTF-16BE", text));
		assertEquals(text, readWithBom(new int[] { 0xff, 0xfe }, "UTF-16LE", text));
		// This mark begins with the two bytes of the UTF-16LE mark, so telling them apart takes
		// more than the first two bytes.
		assertEquals(text, readWithBom(new int[] { 0x00, 0x00, 0xfe, 0xff }, "UTF-32BE", text));
		assertEquals(text, readWithBom(new int[] { 0xff, 0xfe, 0x00, 0x00 }, "UTF-32LE", text));
		assertEquals("ab", readWithBom(new int[0], "UTF-8", "ab"));
		assertEquals("", readWithBom(new int[0], "UTF-8", ""));
		assertThrows(FileNotFoundException.class, () -> new GFileReader(dir.resolve("missing.txt").toString()));
	}

	@Test
	void linesReadAreCounted() throws Exception {
		File file = Files.writeString(dir.resolve("lines.txt"), "one\ntwo\nthree").toFile();
		try (GFileReader reader = new GFileReader(file.getAbsolutePath())) {
			assertEquals("one", reader.readLine());
			assertEquals("two", reader.readLine());
			// The count is the number of lines returned so far. After "three", which has no
			// trailing newline, it is 3, and the final null adds nothing.
			assertEquals(2, reader.getLineCount());
			assertEquals(file, reader.getFile());
			assertEquals("three", reader.readLine());
			assertNull(reader.readLine());
			assertEquals(3, reader.getLineCount());
		}
		try (GFileReader reader = new GFileReader(file, false)) {
			assertEquals("one\ntwo\nthree", readAll(reader));
			// Reading characters counts only the line breaks passed: the text has two, so the
			// count ends at 2, not the 3 that readLine gives.
			assertEquals(2, reader.getLineCount());
		}
		try (GFileReader reader = new GFileReader(new StringReader("a\nb"), null)) {
			while (reader.read() != '\n') {
			}
			assertEquals(0, reader.getLineCount());
			reader.read();
			// Reading up to and including the newline leaves the count at 0; it rises to 1 only on
			// the next read, once the break is behind.
			assertEquals(1, reader.getLineCount());
		}
	}

	@Test
	void sequenceReaderReadsTheReadersAsOne() throws Exception {
		SequenceReader reader = new SequenceReader(new StringReader("ab"), new StringReader(""), new StringReader("cd"));
		assertEquals("abcd", readAll(reader));
		assertEquals(-1, reader.read(new char[4], 0, 4));
		reader.close();
		// A null element in the sequence ends in NullPointerException.
		assertThrows(NullPointerException.class, () -> readAll(new SequenceReader(new StringReader("a"), null)));
	}
}
