package vellavex.commonresources.execunit.tags;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 
 * This annotation provides additional data about a field
 * which belongs to an Vellavex datatype object, e.g. 
 * a MetricInput. For those objects
 * this annotation provides information so it is easier
 * to display this object to the user.
 *
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface FieldAnnotation {

	/**
	 * provides the direction of the given field when executing a metric
	 * @return {@link FieldType} describes the direction of the field
	 */
	FieldType fieldType();

	/**
	 * provides a string which is visualized to the user
	 * 
	 * @return String describes the field to the user.
	 */
	String fieldName();
	
}
