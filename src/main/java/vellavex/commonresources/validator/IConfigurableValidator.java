package vellavex.commonresources.validator;

import org.eclipse.core.databinding.validation.IValidator;

/**
 * An extension of {@link IValidator} that may get configured by one object.
 */
public interface IConfigurableValidator extends IValidator {

	/**
	 * Use the validator with the given object. The validator can retrieve content information.
	 * 
	 * @param configureElement
	 *            the object to configure the validator with
	 */
	public void configure(Object configureElement);

}
