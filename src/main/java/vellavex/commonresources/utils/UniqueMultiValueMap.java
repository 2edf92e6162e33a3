package vellavex.commonresources.utils;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * A multi value map based on {@link HashMap}.
 *
 */
public class UniqueMultiValueMap {

	/**
	 * A key maps to a single object, or to a HashSet once it holds two or more. get and put tell
	 * these apart by instanceof Set, so a Set stored as a single value is treated as the
	 * collection.
	 */
	private HashMap<Object, Object>	map = new HashMap<Object, Object>();

	public UniqueMultiValueMap() {
		super();
	}
	
	/**
	 * Returns values by key. If multiple values are mapped to the same key, they are returned
	 * 
	 * @param key
	 * @return the values mapped to the key, an empty set if there are none
	 */
	public Set<?> get(final Object key) {
		Object result = map.get(key);
		if (result == null) {
			// Raw shared empty set, which is immutable.
			return Collections.EMPTY_SET;
		} else if (result instanceof Set) {
			return (Set<?>) result;
		} else {
			return Collections.singleton(result);
		}
	}

	/**
	 * Associates the given object to the given key. If there's already an object stored with that key, this object key is added
	 * to the collection of objects associated with that key. In all cases, the unclying data changes such that an additional
	 * call of get() will return a collection containing the new object.
	 * 
	 * 
	 * @param key
	 * @param object
	 * @return true if data structure has beend changed, false otherwise
	 */
	public boolean put(final Object key, final Object object) {
		Object result = this.map.get(key);
		if (result == null) {
			map.put(key, object);
			return true;
		} else if (result instanceof Set) {
			@SuppressWarnings("unchecked")
			Set<Object> resultSet = (Set<Object>) result;
			return resultSet.add(object);
		} else {
			// A single value is compared by identity. An equal but distinct object still starts a
			// set, and the HashSet then keeps only one of them.
			if (result != object) {
				Set<Object> resultSet = new HashSet<Object>();
				resultSet.add(result);
				resultSet.add(object);
				map.put(key, resultSet);
				return true;
			}
		}
		return false;
	}

	/**
	 * Removes the given object that is associated with the key.
	 * In case the only object is removed, the key itself is deleted
	 * 
	 * @param key
	 * @param object
	 * @return true if something was removed, false otherwise 
	 */
	public boolean remove(final Object key, final Object object) {
		Object result = map.get(key);
		if (result != null) {
			if(result instanceof Set) {
				@SuppressWarnings("rawtypes")
				Set resultSet = (Set) result;
				boolean removeResult = resultSet.remove(object);
				if(resultSet.isEmpty()) {
					//remove the key to prevent a mapping between an empty set
					map.remove(key);
				}
				return removeResult;
			} else {
				if (map.remove(key, object)) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Removes the key and every object associated with them
	 * @param key
	 */
	public void remove(final Object key) {
		map.remove(key);
	}
	
	/**
	 * Number of keys
	 * @return the number of keys
	 */
	public int size() {
		return map.size();
	}
	
	/**
	 * Clear this map
	 */
	public void clear() {
		map.clear();
	}
	
	/**
	 * Gives the possibility to iterate the whole keyset of this map.
	 * @return all keys of this map
	 */
	public Collection keySet(){
		// Live view of the backing keys; removing through it changes the map.
		return this.map.keySet();
	}
}
