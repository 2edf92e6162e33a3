package vellavex.commonresources.execunit.tags;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 *
 * This annotation can be used to annotate a constructor
 * of a class to name its input parameters.
 *
 */

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.CONSTRUCTOR)
public @interface ConstructorAnnotation {

	/**
	 * the names of the input parameters
	 * @return <code>String[]</code> containing names of input parameters
	 */
	String[] parameterNames() default {};
	
}
