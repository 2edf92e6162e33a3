package vellavex.commonresources.values;

/**
 * Holds a typed value together with a default value.
 */
public interface IValue<T_Value> {

	/** retrieve the value in a type safe manner */
	T_Value getValue();

	/** set the value in a type safe manner */
	void setValue(T_Value value);

	/** retrieve the default value in a type safe manner */
	T_Value getDefaultValue();

	/** retrieve the value, that should be used in a type safe manner */
	T_Value getValueToUse();

	/** set the default value in a type safe manner */
	void setDefaultValue(T_Value value);

}
