/*
 * Looks up localized strings in a resource bundle named after this class, loaded once by the
 * static initializer. A missing bundle is logged and replaced by an empty one. getString returns
 * the key itself when no entry exists, and the varargs form feeds that text to MessageFormat to
 * fill its placeholders.
 */
package vellavex.commonresources.utils;

import vellavex.log.Log;

import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public final class Messages {

	private static final ResourceBundle resourceBundle;

	/**
	 * Initialize static members.
	 *
	 */
	static {
		ResourceBundle resBundle = null;
		try{
			resBundle = ResourceBundle.getBundle( Messages.class.getName());
		}
		catch (final MissingResourceException e){
			// handleGetObject returns null, so every later lookup throws MissingResourceException
			// and getString falls back to the key.
			resBundle = new ResourceBundle() {
				@Override
				protected Object handleGetObject(final String key) {
					return null;
				}
				@Override
				public Enumeration<String> getKeys() {
					return null;
				}
				};
				Log.logException("unable to open resource bundle " + Messages.class.getName(), e);  //$NON-NLS-1$
		}
		resourceBundle = resBundle;
	}
	
	private Messages() {
		super();
	}

	public static String getString(final String key) {
		try {
			return resourceBundle.getString(key);
		} catch (final MissingResourceException e) {
			Log.warning("missing entry for key \"" + key + "\" in resource bundle " + Messages.class.getName()); //$NON-NLS-1$ //$NON-NLS-2$
			// Returning the key keeps callers supplied with visible text instead of an exception;
			// the varargs form then formats the key text itself.
			return key;
		}
	}

	public static String getString(final String key, final Object... params) {
		return MessageFormat.format(getString(key), params);
	}

}
