/*
 * Static helper giving an int's decimal text, with a leading minus for negatives.
 */
package vellavex.utilities;

public final class Convert {

	private Convert() {
	}

	public static String toString(int value) {
		return Integer.toString(value);
	}
}
