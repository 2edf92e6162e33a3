/*
 * Null-tolerant equality in which the first argument's equals decides, so the result can depend on
 * argument order.
 */
package vellavex.utilities;

public final class ObjectUtils {

	private ObjectUtils() {
	}

	/**
	 * @return true if both are null or the first equals the second
	 */
	public static boolean equalsSafely(Object object1, Object object2) {
		return object1 == null ? object2 == null : object1.equals(object2);
	}
}
