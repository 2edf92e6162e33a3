package vellavex.utilities.math;

import vellavex.utilities.collections.Ref;

/**
 * Parsing of numbers without exceptions: each method returns true and sets the value when the text
 * parses, and false otherwise.
 */
public final class NumberUtils {

	private NumberUtils() {
	}

	public static boolean tryParseFloat(String text, Ref<Float> result) {
		try {
			result.setValue(Float.valueOf(text));
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	public static boolean tryParseDouble(String text, Ref<Double> result) {
		try {
			result.setValue(Double.valueOf(text));
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	public static boolean tryParseLong(String text, Ref<Long> result) {
		try {
			result.setValue(Long.valueOf(text));
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	public static boolean tryParseInt(String text, Ref<Integer> result) {
		try {
			result.setValue(Integer.valueOf(text));
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}
}
