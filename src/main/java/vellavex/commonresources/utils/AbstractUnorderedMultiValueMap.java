package vellavex.commonresources.utils;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Each key maps to a set of elements. The backing map comes from createMap and is built lazily on
 * first access.
 */
public abstract class AbstractUnorderedMultiValueMap<T_Key, T_ValueElement> {

    private static final boolean DEBUG = false;

    private Map<T_Key, Set<T_ValueElement>> map;

    protected abstract Map<T_Key, Set<T_ValueElement>> createMap();

    /**
     * @param key
     * @return case of not being in the list it returns an empty list.
     */
    public Set<T_ValueElement> get(Object key) {
	Set<T_ValueElement> s = getMap().get(key);
	if (s == null) {
	    // The empty set returned for an unknown key is shared and immutable, so add elements
	    // through put.
	    return Collections.emptySet();
	}
	return s;
    }

    public boolean put(T_Key key, T_ValueElement element) {
	Set<T_ValueElement> list = getMap().get(key);
	if (list == null) {
	    // maybe we do not need a hashSet
	    list = new HashSet<T_ValueElement>(1);
	    list.add(element);
	    getMap().put(key, list);
	} else {

	    // check if the set already contains this object
	    if (list.contains(element)) {
		// no need to add it again
		return false;
	    }

	    // try to add it to the set that we have.
	    try {
		// Stored sets may be unmodifiable, for example ones handed in through putAll. When add
		// fails, the set is copied, extended and put back under the key.
		list.add(element);
	    } catch (UnsupportedOperationException ex) {// fall back
		// if the list does not allow modification create a new Set
		// TODO once I have done a few hundred times "put" of a set
		// it is quite inefficient to always create a new set
		list = new HashSet<T_ValueElement>(list);
		list.add(element);
		getMap().put(key, list);
	    }
	}

	return true;
    }

    public void putAll(T_Key key, HashSet<T_ValueElement> values) {
	Set<T_ValueElement> list = getMap().get(key);
	if (list != null) {
	    Iterator<T_ValueElement> iter = values.iterator();
	    while (iter.hasNext()) {
		T_ValueElement value = iter.next();
		if (!list.contains(value)) {
		    list.add(value);
		}
	    }
	} else {
	    // The caller's set itself is stored, not a copy, so later changes to it show up in this
	    // map.
	    getMap().put(key, values);
	}
    }

    /**
     * remove the T_ValueElement from the T_Key.
     * 
     * @param key
     * @param element
     */
    public boolean remove(T_Key key, T_ValueElement element) {
	boolean removed = false;
	// if there are elements remove the object, otherwise do nothing.
	Set set = getMap().get(key);
	if (set != null) {
	    removed = set.contains(element);
	    if (removed) {
		// remove the element from the set.
		// if the set would become empty remove the key.
		if (set.size() == 1) {
		    getMap().remove(key);
		} else {

		    try {
			set.remove(element);
		    } catch (UnsupportedOperationException ex) {
			// the set did not allow modifications, we have to
			// create a new one.
			set = new HashSet<T_ValueElement>(set);
			set.remove(element);
			getMap().put(key, set);
		    }
		}
	    }
	}
	return removed;
    }

    public Set<T_ValueElement> remove(T_Key key) {
	return getMap().remove(key);
    }

    public Object removeValue(T_ValueElement value) {
	Object removedValue = null;
	// Only the first set that reports a removal is changed. The result is null when no set held
	// the value.
	Iterator<Set<T_ValueElement>> iter = getMap().values().iterator();
	while (iter.hasNext()) {
	    Set<T_ValueElement> set = iter.next();
	    try {
		if (set.remove(value)) {
		    removedValue = value;
		    if (set.isEmpty()) {
			iter.remove();
		    }
		    break;
		}
	    } catch (UnsupportedOperationException ex) {
		// the set is not modifiable, drop the whole set
		removedValue = value;
		iter.remove();
		break;
	    }
	}
	return removedValue;
    }

    /**
     * @return the number of keys in this map (= the number of unique elements)
     */
    public int size() {
	// Counts keys, not the elements in their sets.
	return getMap().size();
    }

    /**
     * Empty this map.
     */
    public void clear() {
	getMap().clear();
    }

    /**
     * @return the keys with this map. The keys are checked for duplicate
     *         entries.
     */
    public Collection<T_Key> keySet() {
	return getMap().keySet();

    }

    public Collection<Set<T_ValueElement>> values() {
	return getMap().values();
    }

    /**
     * @param key
     * @return true if this element is contained in the map.
     */
    public boolean containsKey(Object key) {
	return getMap().containsKey(key);
    }

    private Map<T_Key, Set<T_ValueElement>> getMap() {
	if (map == null) {
	    map = createMap();
	}
	return map;
    }
}
