/*
 * Mutable out-parameter holder that starts as null; the NumberUtils parsers write their results
 * into it.
 */
package vellavex.utilities.collections;

/**
 * A reference through which a method hands back a value.
 */
public class Ref<T> {

	private T value;

	public T getValue() {
		return value;
	}

	public void setValue(T value) {
		this.value = value;
	}
}
