/*
 * One generic helper wraps the boxed valueOf parsers of Float, Double, Long and Integer, turning
 * NumberFormatException into a false return.
 */
package vellavex.utilities.math;

import vellavex.utilities.collections.Ref;

import java.util.function.Function;

/**
 * Parsing of numbers without exceptions: each method returns true and sets the value when the text
 * parses, and false otherwise.
 */
public final class NumberUtils {

	private NumberUtils() {
	}

	public static boolean tryParseFloat(String text, Ref<Float> result) {
		return tryParse(text, result, Float::valueOf);
	}

	public static boolean tryParseDouble(String text, Ref<Double> result) {
		return tryParse(text, result, Double::valueOf);
	}

	public static boolean tryParseLong(String text, Ref<Long> result) {
		return tryParse(text, result, Long::valueOf);
	}

	public static boolean tryParseInt(String text, Ref<Integer> result) {
		return tryParse(text, result, Integer::valueOf);
	}

	private static <T> boolean tryParse(String text, Ref<T> result, Function<String, T> parser) {
		try {
			// setValue runs only after a successful parse, so a failure leaves the Ref's earlier
			// value in place. For example, "12" gives 12 as an int, while "1.5" fails for int and
			// long but parses as float and double.
			result.setValue(parser.apply(text));
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}
}
