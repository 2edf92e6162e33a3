/*
 * Tests small helpers. ElementCounter counts occurrences including null, GenericArrays builds
 * typed arrays of a given size, and Quadruple checks emptiness per slot, equality and casts. The
 * perspective file enum maps each entry to its cache file name.
 */
package vellavex.commonresources.utils;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import vellavex.commonresources.perspective.PerspectiveConfigurationFileType;
import vellavex.utilities.CompositionValueEnum;

public class SmallHelpersTest {

	@Test
	void elementCounterCountsEachElement() {
		ElementCounter<String> counter = new ElementCounter<>();
		counter.add("a");
		counter.add("a");
		counter.add(null);
		// An element never added gives null, not 0.
		assertEquals(2, counter.getCount("a"));
		assertEquals(1, counter.getCount(null));
		assertNull(counter.getCount("b"));

		ElementCounter<String> other = new ElementCounter<>();
		other.add(null);
		other.add("a");
		// Equality compares counts per element, not insertion order, so other only equals counter
		// once it also holds a twice.
		assertNotEquals(counter, other);
		other.add("a");
		assertEquals(counter, other);
		assertEquals(counter.hashCode(), other.hashCode());
	}

	@Test
	void genericArraysHaveTheGivenTypeAndSize() {
		String[] all = GenericArrays.createArray(String.class, "a", "b");
		assertArrayEquals(new String[] { "a", "b" }, all);
		// With a size, the array has that length, so missing slots are null and extra values are
		// dropped.
		assertArrayEquals(new String[] { "a", null, null }, GenericArrays.createArray(String.class, 3, "a"));
		assertArrayEquals(new String[] { "a" }, GenericArrays.createArray(String.class, 1, "a", "b"));
	}

	@Test
	@SuppressWarnings("deprecation")
	void quadrupleComparesEmptinessAndCasts() {
		Quadruple<Object, Object, Object, Object> quadruple = new Quadruple<>("a", null, 1, null);
		// isEmpty checks one slot, or with ANYVALUE whether any slot is null, or with ALLVALUES
		// whether all are.
		assertTrue(quadruple.isEmpty(CompositionValueEnum.VALUE2));
		assertFalse(quadruple.isEmpty(CompositionValueEnum.VALUE3));
		assertTrue(quadruple.isEmpty(CompositionValueEnum.ANYVALUE));
		assertFalse(quadruple.isEmpty(CompositionValueEnum.ALLVALUES));
		assertTrue(new Quadruple<>().isEmpty(CompositionValueEnum.ALLVALUES));

		assertEquals(new Quadruple<>("a", null, 1, null), quadruple);
		assertEquals(new Quadruple<>("a", null, 1, null).hashCode(), quadruple.hashCode());
		assertNotEquals(new Quadruple<>("a", null, 2, null), quadruple);
		// This calls quadruple.equals(null), which must return false.
		assertNotEquals(quadruple, null);

		// cast checks each slot against its class. The null fourth slot passes Long, while "a"
		// fails Integer with a ClassCastException.
		Quadruple<String, String, Integer, Long> cast = quadruple.cast(String.class, String.class, Integer.class, Long.class);
		assertEquals("a", cast.getValue1());
		assertThrows(ClassCastException.class, () -> quadruple.cast(Integer.class, Object.class, Object.class, Object.class));
	}

	@Test
	void perspectiveFilesHaveTheirCacheNames() {
		assertEquals("workbenchFragment.xmi", PerspectiveConfigurationFileType.PERSPECTIVECONFIGURATIONFILE.getLocalCacheFileName());
		assertEquals("configPropertyCustomNLS", PerspectiveConfigurationFileType.USECASEEDITORNLSFILE.getLocalCacheFileName());
		assertEquals(".managed", PerspectiveConfigurationFileType.MANAGEDINFOFILE.getLocalCacheFileName());
	}
}
