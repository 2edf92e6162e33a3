package vellavex.commonresources.utils;

import java.lang.reflect.Array;

public class GenericArrays {

	private static final boolean DEBUG = false;

	/**
	 * This is just a shortcut for the {@link #createArray(Class, int, Object[])} method where the size does not have to be
	 * specified.
	 * 
	 * @param clazz
	 *            class of the array elements and the return type
	 * @param elements
	 * 
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public static final <T> T[] createArray(final Class<T> clazz, final T...elements) {
		// The size is taken from the element count, so every element is copied.
		return createArray(clazz, elements.length, elements);
	}

	/**
	 * This method is for creating arrays like the {@link java.util.ArrayList#toArray(Object[])} method does, but it has the advantage
	 * to have a return type different from <code>Object</code>.
	 * 
	 * @param clazz
	 *            class of all elements of the array
	 * @param size
	 *            the size of the array. There can actually be more or less elements than size, but the elements that have not been
	 *            initialized will be <code>null</code>.
	 * @param elements
	 *            the elements that should be in the returned array
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public static final <T> T[] createArray(final Class<T> clazz, final int size, final T...elements) {
		// create an array of the requested component type and copy the elements into it
		T[] newArray = (T[]) Array.newInstance(clazz, size);
		if ((elements != null) && (elements.length > 0)) {
			// Copies only up to the shorter length. A size of 5 with 3 elements leaves the last 2
			// slots null, and a size of 2 with 3 elements drops the third.
			System.arraycopy(elements, 0, newArray, 0, Math.min(elements.length, newArray.length));
		}
		return newArray;
	}

}
