package vellavex.commonresources.execunit.tags;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 *
 * 'Decorator' Annotation for any field, which needs additional descriptional information for the Common Dialog.
 * 
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface DialogFieldAnnotation {

	/**
	 * Names of parameters referenced in this field.
	 * 
	 * @return Array of {@link String} containing parameter names
	 * 
	 */
	String[] parameterNames() default {};

	/**
	 * @return Array of {@link Class} containing parameter classes refrenced in this field
	 */
	Class<?>[] parameterTypes() default {};

}
