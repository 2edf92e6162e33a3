/*
 * Tests XSLT conversion of XML files. Import writes the result to a new file in the same folder
 * and leaves the input untouched, export overwrites the input, and failures give null or false.
 * The stylesheet replaces the root with the count of item children, so a successful run gives
 * <new>2</new>.
 */
package vellavex.commonresources.utils;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class XslTransformationUtilTest {

	private static final String XML = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><old><item>a</item><item>b</item></old>";
	private static final String XSL = "<xsl:stylesheet version=\"1.0\" xmlns:xsl=\"http://www.w3.org/1999/XSL/Transform\">"
			+ "<xsl:output method=\"xml\" omit-xml-declaration=\"yes\"/>"
			+ "<xsl:template match=\"/old\"><new><xsl:value-of select=\"count(item)\"/></new></xsl:template>"
			+ "</xsl:stylesheet>";

	@TempDir
	Path dir;

	/**
	 * Writes the text into the temp folder and returns it as a File.
	 */
	private File write(String name, String text) throws Exception {
		return Files.writeString(dir.resolve(name), text).toFile();
	}

	@Test
	void importWritesANewFileBesideTheOriginal() throws Exception {
		File xml = write("data.xml", XML);
		File converted = XslTransformationUtil.convertOnImportByXslt(xml, write("convert.xsl", XSL));
		assertNotNull(converted);
		assertNotEquals(xml, converted);
		assertEquals(xml.getParentFile(), converted.getParentFile());
		assertEquals("<new>2</new>", Files.readString(converted.toPath()));
		assertEquals(XML, Files.readString(xml.toPath()));
	}

	@Test
	void exportConvertsInPlace() throws Exception {
		File xml = write("data.xml", XML);
		assertTrue(XslTransformationUtil.convertOnExportByXslt(xml, write("convert.xsl", XSL)));
		assertEquals("<new>2</new>", Files.readString(xml.toPath()));
	}

	@Test
	void brokenStylesheetOrMissingInputFails() throws Exception {
		File xml = write("data.xml", XML);
		File broken = write("broken.xsl", "<xsl:stylesheet");
		// An unparseable stylesheet gives null from import and false from convertByXslt, as does a
		// missing input file.
		assertNull(XslTransformationUtil.convertOnImportByXslt(xml, broken));
		assertFalse(XslTransformationUtil.convertByXslt(xml, dir.resolve("out.xml").toFile(), broken));
		assertFalse(XslTransformationUtil.convertByXslt(dir.resolve("missing.xml").toFile(),
				dir.resolve("out.xml").toFile(), write("convert.xsl", XSL)));
	}
}
