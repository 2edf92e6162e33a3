/*
 * Loads the resource bundle named after this class once, when the class is initialized, and looks
 * up message keys. If a key has no entry, it logs a warning with the calling location and returns
 * the key itself.
 */
package vellavex.commonresources.validator;

import vellavex.log.Log;

import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Messages {

	private static final ResourceBundle RESOURCE_BUNDLE;

	static {
		ResourceBundle rb = null;
		try {
			rb = ResourceBundle.getBundle(Messages.class.getName());
		} catch (MissingResourceException e) {
			// This fallback bundle has no entries, so every lookup throws MissingResourceException
			// and goes through the missing-key path in getString.
			rb = new ResourceBundle() {
				@Override
				protected Object handleGetObject(String key) {
					return null;
				}

				@Override
				public Enumeration<String> getKeys() {
					return null;
				}
			};
			Log.logException("unable to open resource bundle " + Messages.class.getName(), e);
		}
		RESOURCE_BUNDLE = rb;
	}

	private Messages() {
	}

	public static String getString(String key) {
		try {
			return RESOURCE_BUNDLE.getString(key);
		} catch (MissingResourceException e) {
			StackTraceElement callLocation = null;
			StackTraceElement[] stackTraceArray = Thread.currentThread().getStackTrace();
			if (stackTraceArray.length > 0) {
				// Starts at index 1 to skip the getStackTrace frame and walks past this class's
				// own frames. callLocation ends up as the first outside caller, or as the last
				// frame if every frame belongs to this class.
				for (int i = 1; i < stackTraceArray.length; i++) {
					callLocation = stackTraceArray[i];
					if (!callLocation.getClassName().equals(Messages.class.getCanonicalName())) {
						break;
					}
				}
			}
			Log.warning("missing entry for key \"" + key + "\" in resource bundle " + Messages.class.getName() + "\n\t" + callLocation); //$NON-NLS-1$
			return key;
		}
	}

	public static String getString(String key, Object... args) {
		// For a missing key the key itself becomes the pattern, so args are still formatted into
		// it.
		return MessageFormat.format(getString(key), args);
	}
}
