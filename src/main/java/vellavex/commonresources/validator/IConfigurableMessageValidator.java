package vellavex.commonresources.validator;

public interface IConfigurableMessageValidator extends IConfigurableValidator {

	/**
	 * Configure the validator with information that can be integrated in the validation message. Typically this will be
	 * the name of the element to be validated.<br>
	 * When building a error message using the formatting capabilities of {@link java.text.MessageFormat} those parts
	 * should be accessed by "{0}", "{1}" and so on.
	 * 
	 * @param messageParts
	 *            List of object to integrate as part of the message into the message.
	 */
	void setMessageParts(Object... messageParts);

}
