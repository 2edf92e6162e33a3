package vellavex.commonresources.constants;

/**
 * Use this to declare an empty Object[]. This empty arrays can be used in
 * many cases, for example to not return null in a methode which returns an array.
 *
 */
public interface EmptyArrays {
	
	/**
	 * implementations should use this class level constants
	 * and dont create new zero length arrays; this would reuse
	 * the same array always
	 */
	public final Object[] EMPTY_OBJECT_ARRAY = new Object[0];

}
