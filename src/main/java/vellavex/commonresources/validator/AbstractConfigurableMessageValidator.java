/*
 * Adds message formatting to configurable validators. setMessageParts stores the arguments, and
 * getFormattedMessage formats the pattern only when at least one part is set, otherwise returning
 * the default message.
 */
package vellavex.commonresources.validator;

import java.text.MessageFormat;

public abstract class AbstractConfigurableMessageValidator extends AbstractConfigurableValidator implements
		IConfigurableMessageValidator {

	private Object[] messageParts = null;

	protected String getFormattedMessage(String defaultMessage, String patternMesage) {
		if ((messageParts != null) && (messageParts.length > 0)) {
			return MessageFormat.format(patternMesage, messageParts);
		}
		return defaultMessage;
	}

	public void setMessageParts(Object... messageParts) {
		this.messageParts = messageParts;
	}
}
