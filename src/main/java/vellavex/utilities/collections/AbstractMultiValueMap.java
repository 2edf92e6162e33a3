/*
 * Multimap base in which subclasses supply the backing map and the value-collection factories, and
 * this class does the grouping. getMap builds the map on the first call of any public method, so
 * subclass state used by createMap must be ready by then. Reads hand out read-only or empty
 * collections, while put, putAll and remove change the stored ones. Removing a key's last element
 * drops the key, so size counts keys, not elements.
 */
package vellavex.utilities.collections;

import java.util.Collection;
import java.util.Map;

/**
 * Each key maps to a collection of values. Subclasses choose the map and the kind of value
 * collection; the map is built on first access.
 */
public abstract class AbstractMultiValueMap<T_Key, T_ValueElement, T_Collection extends Collection<T_ValueElement>> {

	private Map<T_Key, T_Collection> map;

	protected abstract Map<T_Key, T_Collection> createMap();

	protected abstract T_Collection createValueCollection();

	protected abstract T_Collection createValueCollection(Collection<T_ValueElement> collection);

	protected abstract T_Collection createEmptyValueCollection();

	protected abstract T_Collection createUnmodifiableValueCollection(T_Collection collection);

	/**
	 * @return a read-only view of the values of the key, an empty collection if there are none
	 */
	public T_Collection get(Object key) {
		T_Collection values = getMap().get(key);
		if (values == null) {
			// A missing key gets a new empty collection from the subclass and is never added, so
			// get does not change size.
			return createEmptyValueCollection();
		}
		return createUnmodifiableValueCollection(values);
	}

	public boolean put(T_Key key, T_ValueElement element) {
		T_Collection values = getMap().get(key);
		if (values == null) {
			values = createValueCollection();
			getMap().put(key, values);
		}
		return values.add(element);
	}

	public void putAll(T_Key key, Collection<T_ValueElement> elements) {
		T_Collection values = getMap().get(key);
		if (values == null) {
			// An absent key gets a collection built from the elements, even when there are none,
			// so the key can then exist with no values.
			getMap().put(key, createValueCollection(elements));
		} else {
			values.addAll(elements);
		}
	}

	/**
	 * Removes the element from the values of the key; a key left without values is removed.
	 */
	public boolean remove(T_Key key, T_ValueElement element) {
		T_Collection values = getMap().get(key);
		if (values == null || !values.remove(element)) {
			return false;
		}
		if (values.isEmpty()) {
			getMap().remove(key);
		}
		return true;
	}

	public T_Collection remove(T_Key key) {
		return getMap().remove(key);
	}

	public int size() {
		return getMap().size();
	}

	public Collection<T_Key> keySet() {
		return getMap().keySet();
	}

	public boolean containsKey(Object key) {
		return getMap().containsKey(key);
	}

	private Map<T_Key, T_Collection> getMap() {
		if (map == null) {
			map = createMap();
		}
		return map;
	}
}
