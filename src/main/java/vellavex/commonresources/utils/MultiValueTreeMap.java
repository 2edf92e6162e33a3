package vellavex.commonresources.utils;

import vellavex.utilities.collections.AbstractMultiValueMap;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * A {@link Map} implementation that builds on an {@link List} for storing 
 * the data values. This class uses {@link TreeMap} as base storage for the data.<br>
 */
public class MultiValueTreeMap<T_Key, T_ValueElement> extends AbstractMultiValueMap<T_Key, T_ValueElement, List<T_ValueElement>> {

	private final static boolean DEBUG = false;
	/**
	 * Null selects the keys' natural ordering; TreeMap then throws ClassCastException for keys
	 * that are not Comparable.
	 */
	private Comparator<? super T_Key> comparator = null; 

		/**
	 * Initializes an empty <tt>TreeMap</tt> with no
	 * restrictions on what keys can be inserted. Requires that all keys be compatible with <tt>Comparable</tt>.
	 *
	 */
	public MultiValueTreeMap(){
	}
	
	/**
	 * Initializes an empty <tt>TreeMap</tt> with a comparator that is able to compare the keys for
	 * inserting them into the storage in a sorted way.
	 * @param comparator used by the data structure for sorting
	 */
	public MultiValueTreeMap(Comparator<? super T_Key> comparator){
		this.comparator = comparator;
	}

	/**
	 * Create the data store for this implementation.
	 * 
	 * @return a {@link TreeMap}, sorted by the comparator if one is set
	 */
	@Override
	protected Map<T_Key, List<T_ValueElement>> createMap() {
		Map<T_Key, List<T_ValueElement>> result = null;
		if (this.comparator==null){
			result = new TreeMap<T_Key, List<T_ValueElement>>();
		}
		else{
			result = new TreeMap<T_Key, List<T_ValueElement>>(this.comparator);
		}
		return result;
	}

	@Override
	protected List<T_ValueElement> createValueCollection() {
		return new ArrayList<T_ValueElement>();
	}

	@Override
	protected List<T_ValueElement> createValueCollection(Collection<T_ValueElement> collection) {
		// Copies the given elements, so the stored list does not share the caller's collection.
		return new ArrayList<T_ValueElement>(collection);
	}

	@Override
	protected List<T_ValueElement> createEmptyValueCollection() {
		// Shared immutable empty list. Adding to it throws UnsupportedOperationException, so it
		// must not be handed out as a list to be filled.
		return Collections.emptyList();
	}

	@Override
	protected List<T_ValueElement> createUnmodifiableValueCollection(List<T_ValueElement> list) {
		// A read-only view, not a copy: later changes to the backing list show through it.
		return Collections.unmodifiableList(list);
	}

	
}
