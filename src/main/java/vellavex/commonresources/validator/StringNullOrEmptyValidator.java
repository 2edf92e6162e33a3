/*
 * Checks that a value is a non-empty String. A null value or an empty String gives an ERROR status
 * whose text comes from getFormattedMessage, and any other String passes. Values of other types
 * give an ERROR status that names their class.
 */
package vellavex.commonresources.validator;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

public class StringNullOrEmptyValidator extends AbstractConfigurableMessageValidator {

	private String errorMessage = Messages.getString("StringNotNullOrEmptyValidator.stringEmpty.error");//$NON-NLS-1$
	/**
	 * Used instead of errorMessage once message parts are set. The one-argument constructor
	 * replaces only errorMessage, so this pattern still takes precedence when parts exist.
	 */
	private String errorMessageParams = Messages.getString("StringNotNullOrEmptyValidator.stringEmpty.errorParams"); //$NON-NLS-1$

	public StringNullOrEmptyValidator() {
	}

	public StringNullOrEmptyValidator(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	public IStatus validate(Object value) {
		if (value == null) {
			return new Status(IStatus.ERROR, "vellavex.commonresources", getFormattedMessage(errorMessage, errorMessageParams)); //$NON-NLS-1$
		}
		if (value instanceof String) {
			if (((String) value).isEmpty()) {
				return new Status(IStatus.ERROR, "vellavex.commonresources", getFormattedMessage(errorMessage, errorMessageParams)); //$NON-NLS-1$
			} else {
				return Status.OK_STATUS;
			}
		}
		return new Status(IStatus.ERROR, "vellavex.commonresources", //$NON-NLS-1$
				"StringToNullOrEmptyValidator can only be used to validate a String (found " + value.getClass().getName() + ")."); //$NON-NLS-1$ //$NON-NLS-2$
	}

}
