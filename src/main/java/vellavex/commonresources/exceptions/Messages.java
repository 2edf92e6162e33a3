package vellavex.commonresources.exceptions;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Access to the messages of this package, read from a ResourceBundle.
 *
 */
public final class Messages {

    protected static ResourceBundle resourceBundle = null;

    /**
     * private constructor do only hold {@link #resourceBundle}. 
     */
    private Messages() {
    	// nothing to do here
    }

    static {
        // Runs once at class load. A missing bundle makes getBundle throw
        // MissingResourceException, so the class fails to initialize.
        resourceBundle = ResourceBundle.getBundle(Messages.class.getName());
    }

    /**
     * get property value. 
     * @param key - value to look for
     * @return <code>String</code> with value
     */
    public static String getString(final String key) {
        try {
            return resourceBundle.getString(key);
        } catch (MissingResourceException e) {
            // A missing key returns the key itself rather than failing, which keeps the problem
            // visible in the text.
            return key;
        }
    }

    /**
     * format String for property with provided <code>key</code>. 
     * @param key - value to look for
     * @param value - to substitute any parameters
     * @return the formated <code>String</code>
     */
    public static String getFormattedString(final String key, final Object value) {
        // Wraps the single value, so "Found {0}" with 5 gives "Found 5".
        return getFormattedString(key, new Object[] {value});
    }

    /**
     * format String for property with provided <code>key</code>. 
     * @param key - value to look for
     * @param values - to substitute any parameters
     * @return the formated <code>String</code>
     */
    public static String getFormattedString(final String key, final Object[] values) {
        // MessageFormat treats single quotes as escapes.
        return MessageFormat.format(getString(key), values);
    }


}
