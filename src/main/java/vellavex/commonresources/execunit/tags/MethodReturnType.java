package vellavex.commonresources.execunit.tags;

/**
 * enum MethodReturnType defines the available return type
 */
public enum MethodReturnType{
   /**
    * return value is output
    */
	OUTPUT,
   /**
    * return value is checked
    */
	CHECK,
   /**
    * return value is not checked
    */
	NOT_CHECK,
   /**
    * return value is reused
    */
	REUSE,
   /**
    * return value is reused as output
    */
	REUSE_OUTPUT,
   /**
    * return value is ignored
    */
	IGNORE;
}
