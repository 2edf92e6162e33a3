/*
 * Holds four mutable, independently typed references, any of which may be null. equals compares
 * the four values pairwise through ObjectUtils.equalsSafely, and hashCode folds their hash codes,
 * with a null counting as 0. isEmpty tests nullness of one value, of all values or of any value,
 * as a CompositionValueEnum chooses, and cast re-types all four at once into a new instance.
 */
package vellavex.commonresources.utils;

import vellavex.utilities.CompositionValueEnum;
import vellavex.utilities.ObjectUtils;

/**
 * This class is used to wrap together a four of object reference.<br>
 */
@Deprecated
public final class Quadruple<T_1,T_2,T_3,T_4> {

	private T_1 _value1;
	private T_2 _value2;
	private T_3 _value3;
	private T_4 _value4;
	

	/**
	 * Create an empty Quadruple object.
	 */
	public Quadruple(){
		// Delegates to the four-argument constructor, so every value starts null.
		this(null,null,null,null);
	}
	
	/**
	 * Create a Quadruple.
	 * 
	 * @param value1
	 * @param value2
	 * @param value3
	 * @param value4
	 */
	public Quadruple(T_1 value1, T_2 value2, T_3 value3, T_4 value4){
		this._value1=value1;
		this._value2=value2;
		this._value3=value3;
		this._value4=value4;
	}
	
	public T_1 getValue1() {
		return this._value1;
	}
	
	public void setValue1(T_1 value) {
		this._value1=value;
	}
	
	public T_2 getValue2() {
		return this._value2;
	}
	
	public void setValue2(T_2 value){
		this._value2=value;
	}
	
	public T_3 getValue3() {
		return _value3;
	}
	
	public void setValue3(T_3 value3) {
		this._value3 = value3;
	}
	
	public T_4 getValue4() {
		return _value4;
	}
	
	public void setValue4(T_4 value4) {
		this._value4 = value4;
	}
	
	/**
	 * ANYVALUE is true when at least one value is null, ALLVALUES only when all four are; any
	 * other constant leaves the result false, and a null cve makes the switch throw
	 * NullPointerException.
	 */
	public boolean isEmpty(CompositionValueEnum cve) {
		boolean result=false;
		switch (cve) {
		case VALUE1:
			result = (this.getValue1() == null);
			break;
		case VALUE2:
			result = (this.getValue2() == null);
			break;
		case VALUE3:
			result = (this.getValue3() == null);
			break;
		case VALUE4:
			result = (this.getValue4() == null);
			break;
		case ALLVALUES:
			result = (this.getValue1() == null
					&& this.getValue2() == null 
					&& this.getValue3() == null
					&& this.getValue4() == null);
			break;
		case ANYVALUE:
			result = (this.getValue1() == null
					|| this.getValue2() == null 
					|| this.getValue3() == null
					|| this.getValue4() == null);
			break;
		default:
			break;
		}
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		// Type arguments are erased at runtime, so instances declared with different type
		// arguments but holding equal values compare equal.
		if (obj==null || !(obj instanceof Quadruple<?,?,?,?>)){
			return false;
		}
		Quadruple<?,?,?,?> other=(Quadruple<?,?,?,?>)obj;
		if (!ObjectUtils.equalsSafely(this._value1, other._value1)){
			return false;
		}
		if (!ObjectUtils.equalsSafely(this._value2, other._value2)){
			return false;
		}	
		if (!ObjectUtils.equalsSafely(this._value3, other._value3)){
			return false;
		}
		if (!ObjectUtils.equalsSafely(this._value4, other._value4)){
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		// Each step multiplies by 31 and adds a value's hash; with all four null the result is 1,
		// 31, 961, 29791, then 923521.
		final int prime = 31;
		int result = 1;
		result = prime * result + ((this._value1 == null) ? 0 : this._value1.hashCode());
		result = prime * result + ((this._value2 == null) ? 0 : this._value2.hashCode());
		result = prime * result + ((this._value3 == null) ? 0 : this._value3.hashCode());
		result = prime * result + ((this._value4 == null) ? 0 : this._value4.hashCode());
		return result;
	}

	@Override
	public String toString() {
		return "Quadruple: ( 1: " + this._value1 + ", 2: " + this._value2 + ", 3: " + this._value3 + ", 4: " + this._value4 + ")";  //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
	}

	// Casts all four values to the given classes
	@SuppressWarnings("unchecked")
	public <T_Cast1,T_Cast2,T_Cast3,T_Cast4> Quadruple<T_Cast1,T_Cast2,T_Cast3,T_Cast4> cast(Class<T_Cast1> clazz1, Class<T_Cast2> clazz2, Class<T_Cast3> clazz3, Class<T_Cast4> clazz4) {
		// Class.cast throws ClassCastException for a non-null value of the wrong class and passes
		// null through; this instance is left unchanged.
		return new Quadruple<T_Cast1, T_Cast2, T_Cast3, T_Cast4>(clazz1.cast(this._value1), clazz2.cast(this._value2), clazz3.cast(this._value3),clazz4.cast(this._value4));
	}

	
}
