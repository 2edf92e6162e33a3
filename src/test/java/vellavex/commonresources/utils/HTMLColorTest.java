/*
 * Checks HTMLColor lookups. Names match regardless of case, with a space in place of the
 * underscore, and '#rrggbb' text and integer RGB values find a named color. getNameByRgb falls
 * back to the hex text when no name fits.
 */
package vellavex.commonresources.utils;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

public class HTMLColorTest {

	@Test
	void colorsAreFoundByNameAndRgb() {
		assertEquals(HTMLColor.Slate_Gray, HTMLColor.getByName("SLATE gray"));
		assertEquals(HTMLColor.Magenta, HTMLColor.getByName("#ff00ff"));
		assertNull(HTMLColor.getByName("#123456"));
		assertNull(HTMLColor.getByName("no colour"));
		assertEquals(HTMLColor.Black, HTMLColor.getByRgb(0));
		assertNull(HTMLColor.getByRgb(0x123456));
		assertEquals("Violet Red1", HTMLColor.getNameByRgb(16135562));
		assertEquals("#123456", HTMLColor.getNameByRgb(0x123456));
	}
}
