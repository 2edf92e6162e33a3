package vellavex.commonresources.utils;

/**
 * Something that can be closed.
 */
public interface IClosable {

	/**
	 * Releases whatever the implementor holds; declares no checked exception.
	 */
	public void close();

}
