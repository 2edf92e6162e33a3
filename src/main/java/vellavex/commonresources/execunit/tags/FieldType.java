package vellavex.commonresources.execunit.tags;

/**
 * This ENUM represents the direction a value of a field is transported.
 * Input values are given by the user or the framework, output values
 * are results, and in and out values are both.
 *
 */
public enum FieldType{
	/**
	 * IN is supplied to the metric, OUT is produced by it, and INOUT is both.
	 */
	IN, OUT, INOUT
}
