/*
 * Covers three multi-value maps. MultiValueTreeMap keeps sorted keys with lists that allow
 * duplicates, while UnorderedMultiValueMap and UniqueMultiValueMap keep a set per key. All three
 * return an empty collection for unknown keys and drop a key once its last value is removed.
 */
package vellavex.commonresources.utils;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

public class MultiValueMapsTest {

	@Test
	void treeMapKeepsSortedKeysWithValueLists() {
		MultiValueTreeMap<String, Integer> map = new MultiValueTreeMap<>();
		map.put("b", 1);
		map.put("a", 2);
		// Lists keep duplicates, so putting 2 twice gives [2, 2].
		map.put("a", 2);
		map.putAll("c", List.of(3, 4));
		assertEquals(List.of("a", "b", "c"), List.copyOf(map.keySet()));
		assertEquals(List.of(2, 2), map.get("a"));
		// get returns a read-only view, so changes must go through put and remove.
		assertThrows(UnsupportedOperationException.class, () -> map.get("a").add(5));
		assertTrue(map.get("x").isEmpty());

		// Removing b's only value removes the key, and a second remove then reports false.
		assertTrue(map.remove("b", 1));
		assertFalse(map.containsKey("b"));
		assertFalse(map.remove("b", 1));
		// Removing by key alone returns the whole list that key held.
		assertEquals(List.of(3, 4), map.remove("c"));
		assertEquals(1, map.size());

		MultiValueTreeMap<String, Integer> reversed = new MultiValueTreeMap<>(Comparator.reverseOrder());
		reversed.put("a", 1);
		reversed.put("b", 2);
		assertEquals(List.of("b", "a"), List.copyOf(reversed.keySet()));
	}

	@Test
	void unorderedMapKeepsValueSets() {
		UnorderedMultiValueMap<String, Integer> map = new UnorderedMultiValueMap<>();
		// put reports whether the set changed, so a repeated pair gives false.
		assertTrue(map.put("a", 1));
		assertFalse(map.put("a", 1));
		assertTrue(map.put("a", 2));
		assertEquals(Set.of(1, 2), map.get("a"));
		assertTrue(map.get("x").isEmpty());

		// putAll merges into the existing set, so 5 appears once.
		map.putAll("b", new HashSet<>(Set.of(5)));
		map.putAll("b", new HashSet<>(Set.of(5, 6)));
		assertEquals(Set.of(5, 6), map.get("b"));

		assertTrue(map.remove("a", 1));
		assertEquals(Set.of(2), map.get("a"));
		assertTrue(map.remove("a", 2));
		assertFalse(map.containsKey("a"));
		// removeValue returns the removed value from whichever key held it, or null if none did. b
		// keeps 5, so one key remains.
		assertEquals(6, map.removeValue(6));
		assertNull(map.removeValue(7));
		assertEquals(1, map.size());
		map.clear();
		assertEquals(0, map.size());
	}

	@Test
	void uniqueMapHoldsOneValueOrASet() {
		// Raw-typed map. A second put of a value the key already holds returns false.
		UniqueMultiValueMap map = new UniqueMultiValueMap();
		String one = "one";
		assertTrue(map.put("k", one));
		assertFalse(map.put("k", one));
		assertEquals(Set.of("one"), map.get("k"));
		assertTrue(map.put("k", "two"));
		assertFalse(map.put("k", "two"));
		assertEquals(Set.of("one", "two"), map.get("k"));
		assertTrue(map.get("none").isEmpty());

		assertTrue(map.remove("k", "one"));
		assertTrue(map.remove("k", "two"));
		assertEquals(0, map.size());
		assertFalse(map.remove("k", "two"));
		map.put("x", one);
		// Removing a value the key does not hold returns false and leaves its set unchanged.
		assertFalse(map.remove("x", "other"));
		assertEquals(Set.of("one"), map.get("x"));
		assertTrue(map.remove("x", one));
		assertEquals(0, map.keySet().size());
	}
}
