/*
 * Checks that PermutationGenerator walks all n! index orderings in lexicographic order and that
 * createPermutations applies them to a list, where a single element gives one permutation.
 */
package vellavex.commonresources.utils;

import static org.junit.jupiter.api.Assertions.*;

import java.math.BigInteger;
import java.util.List;

import org.junit.jupiter.api.Test;

public class PermutationGeneratorTest {

	@Test
	void permutationsComeInLexicographicOrder() {
		assertEquals(List.of(List.of(1, 2, 3), List.of(1, 3, 2), List.of(2, 1, 3), List.of(2, 3, 1), List.of(3, 1, 2),
				List.of(3, 2, 1)), PermutationGenerator.createPermutations(List.of(1, 2, 3)));

		PermutationGenerator generator = new PermutationGenerator(4);
		// 4! = 24, returned as a BigInteger. hasMore and getNext walk exactly that many, and reset
		// restarts from the identity order.
		assertEquals(BigInteger.valueOf(24), generator.getTotal());
		int count = 0;
		while (generator.hasMore()) {
			generator.getNext();
			count++;
		}
		assertEquals(24, count);
		generator.reset();
		assertArrayEquals(new int[] { 0, 1, 2, 3 }, generator.getNext());
		assertEquals(List.of(List.of("x")), PermutationGenerator.createPermutations(List.of("x")));
		// A size of 0 is rejected.
		assertThrows(IllegalArgumentException.class, () -> new PermutationGenerator(0));
	}
}
