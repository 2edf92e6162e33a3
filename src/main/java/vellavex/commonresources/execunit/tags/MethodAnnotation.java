package vellavex.commonresources.execunit.tags;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 *
 * Annotates methods so code can gather information about them,
 * e.g. their priority, parameter names, return handling and error.
 * 
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface MethodAnnotation {
	
	/**
	 * Fields in an annotation type are implicitly public static final. methodError defaults to the
	 * enum constant MethodError.UNKNOWN_ERROR, not this string. An unset priority means 0, the
	 * lowest, and an unset methodReturnType means IGNORE.
	 */
	public static final String UNKNOWN_ERROR = "unknownError";
	
	/**
	 * an optional priority to the method.
	 * 
	 * @return int the priority; 0 means, that this command has the lowest priority
	 */
	int priority() default 0;

	/**
	 * the names of the input parameters
	 * @return <code>String[]</code> containing names of input parameters
	 */
	String[] parameterNames() default {};
	
	/**
	 * the method return type
	 * @return {@link MethodReturnType} with return type of method
	 */
	MethodReturnType methodReturnType() default MethodReturnType.IGNORE;
	
	/**
	 * the method's return parameter name
	 * @return <code>String</code> with parameter name
	 */
	String methodReturnName() default "";
	
	/**
	 * @return {@link MethodError} with method error value
	 */
	MethodError methodError() default MethodError.UNKNOWN_ERROR;
}
