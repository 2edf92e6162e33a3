/*
 * Pins how AnsiNamer turns arbitrary names into C identifiers. Spaces and hyphens become
 * underscores, operators and escapes are spelled out, keywords get a numeric suffix and a leading
 * digit gets a prefix. Names made mostly of special characters fall back to numbered placeholders.
 */
package vellavex.commonresources.utils;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

public class AnsiNamerTest {

	@Test
	void namesBecomeCIdentifiers() {
		AnsiNamer namer = new AnsiNamer();
		assertEquals("a_b", namer.createAnsiName("a b"));
		assertEquals("agreqb", namer.createAnsiName("a>=b"));
		assertEquals("a_lf_b", namer.createAnsiName("a\\nb"));
		assertEquals("int_1", namer.createAnsiName("int"));
		assertEquals("WHILE_1", namer.createAnsiName("WHILE"));
		assertEquals("_n3d", namer.createAnsiName("3d"));
		assertEquals("cd", namer.createAnsiName("c d", false));
		// A true third argument keeps the hyphen, while false turns it into an underscore.
		assertEquals("a-b", namer.createAnsiName("a-b", true, true));
		assertEquals("x_y", namer.createAnsiName("x-y", true, false));
		assertEquals("a_b", namer.createAnsiName("a b", false));
		assertEquals("", namer.createAnsiName(""));
	}

	@Test
	void mostlySpecialNamesGetNumberedFallbacks() {
		AnsiNamer namer = new AnsiNamer();
		// The fallback counter lives in the namer instance, so a repeated name gets its earlier
		// number back. Two special characters out of four are still replaced one by one instead of
		// falling back.
		assertEquals("name_1", namer.createAnsiName("a%%%"));
		assertEquals("name_2", namer.createAnsiName("%%%%"));
		assertEquals("name_1", namer.createAnsiName("a%%%"));
		assertEquals("ab__", namer.createAnsiName("ab%%"));
	}
}
