/*
 * Mutable generic pair that starts with both values null; without equals or hashCode, two pairs
 * compare by identity.
 */
package vellavex.utilities;

/**
 * Two values held together.
 */
public class Pair<T_1, T_2> {

	private T_1 _value1;
	private T_2 _value2;

	public T_1 getValue1() {
		return _value1;
	}

	public void setValue1(T_1 value) {
		_value1 = value;
	}

	public T_2 getValue2() {
		return _value2;
	}

	public void setValue2(T_2 value) {
		_value2 = value;
	}
}
