package vellavex.commonresources.utils;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * A {@link java.util.Map} implementation that builds on an {@link HashMap} for storing 
 * the data values. <br>
 * This class supports the full functionality of an unsorted data structure by inheriting the
 * features from {@link AbstractUnorderedMultiValueMap}. <br>
 * 
 */
public class UnorderedMultiValueMap<T_Key, T_ValueElement>
		extends AbstractUnorderedMultiValueMap<T_Key, T_ValueElement>{

	/**
	 * Create the data structure that is ment to be used as a stort for this implementation.
	 * 
	 * @return the real data storage that is used by the implementation of this {@link Map}
	 */
	@Override
	protected Map<T_Key, Set<T_ValueElement>> createMap() {
		// HashMap gives no key order, and iteration order can change as entries are added.
		return new HashMap<T_Key, Set<T_ValueElement>>();
	}

}
