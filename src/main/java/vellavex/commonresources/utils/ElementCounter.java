/*
 * Counts how often each element was added, keeping one Integer per distinct element in a hash map.
 * Two counters are equal when they hold the same elements with the same counts.
 */
package vellavex.commonresources.utils;

import vellavex.utilities.ObjectUtils;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ElementCounter<T> {

    public static final long serialVersionUID = 1L;

    private Map<T, Integer> counts = new HashMap<T, Integer>();

    public void add(T element) {
	// add the element to the map
	if (counts.containsKey(element)) {
	    // A repeated element has its count incremented and stored again, so adding "x" three times
	    // leaves 3.
	    Integer count = counts.get(element);
	    counts.put(element, ++count);
	} else {
	    counts.put(element, 1);
	}
    }

    /**
     * Get the count.
     * 
     * @param element
     * @return null if the element is not in the elementCount.
     */
    public Integer getCount(Object element) {
	return counts.get(element);
    }

    @Override
    public String toString() {
	// Builds one "key: count" line per element, in the hash map's iteration order.
	String counter = ""; //$NON-NLS-1$
	String LINE_SEPARATOR = System.getProperty("line.separator"); //$NON-NLS-1$
	Iterator<Map.Entry<T, Integer>> iter = counts.entrySet().iterator();
	while (iter.hasNext()) {
	    Map.Entry<T, Integer> q = iter.next();
	    counter = counter + q.getKey() + ": " + q.getValue() + LINE_SEPARATOR; //$NON-NLS-1$
	}
	return counter;
    }

    public Collection<T> getKeySet() {
	return Collections.unmodifiableSet(counts.keySet());
    }

    @Override
    public boolean equals(Object obj) {
	if (this == obj) {
	    return true;
	} else if (obj instanceof ElementCounter) {
	    ElementCounter<T> counter = (ElementCounter) obj;
	    // Once sizes match, a key missing from the other counter gives it a null count that fails
	    // the comparison, so both must hold exactly the same keys.
	    if (counter.counts.size() != counts.size()) {
		return false;
	    }

	    Iterator<Map.Entry<T, Integer>> iter = counts.entrySet().iterator();
	    while (iter.hasNext()) {
		Map.Entry<T, Integer> e = iter.next();
		Integer count = e.getValue();
		Integer counter2Count = counter.getCount(e.getKey());
		if (!ObjectUtils.equalsSafely(count, counter2Count)) {
		    return false;
		}
	    }
	    return true;
	} else {
	    return false;
	}
    }

    @Override
    public int hashCode() {
	// Hashing the map fits equals, because equal counters hold equal maps.
	return counts.hashCode();
    }
}
