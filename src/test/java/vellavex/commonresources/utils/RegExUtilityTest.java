/*
 * Checks that removePartsFromString deletes every match of a pattern and pairs the result with an
 * Eclipse status. The status is OK on a match, a warning with unchanged text when nothing matches,
 * and an error naming the syntax problem when the pattern does not compile.
 */
package vellavex.commonresources.utils;

import static org.junit.jupiter.api.Assertions.*;

import org.eclipse.core.runtime.IStatus;
import org.junit.jupiter.api.Test;

import vellavex.utilities.Pair;

public class RegExUtilityTest {

	@Test
	void partsAreRemovedOrTheStatusSaysWhyNot() {
		Pair<String, IStatus> removed = RegExUtility.removePartsFromString("a1b22c", "[0-9]+");
		assertEquals("abc", removed.getValue1());
		assertEquals(IStatus.OK, removed.getValue2().getSeverity());

		Pair<String, IStatus> noMatch = RegExUtility.removePartsFromString("abc", "[0-9]");
		assertEquals("abc", noMatch.getValue1());
		assertEquals(IStatus.WARNING, noMatch.getValue2().getSeverity());
		assertEquals("The regular expression does not match the text.", noMatch.getValue2().getMessage());

		Pair<String, IStatus> bad = RegExUtility.removePartsFromString("abc", "(");
		assertEquals("abc", bad.getValue1());
		assertEquals(IStatus.ERROR, bad.getValue2().getSeverity());
		assertTrue(bad.getValue2().getMessage().startsWith("The regular expression is not valid: Unclosed group"),
				bad.getValue2().getMessage());

		// An empty pattern matches at every position and removes nothing, yet counts as OK.
		assertTrue(RegExUtility.removePartsFromString("abc", "").getValue2().isOK());
	}
}
