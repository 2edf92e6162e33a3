package vellavex.commonresources.execunit.tags;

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
        // Loaded once at class init. A missing bundle makes class initialization fail.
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
            // An unknown key comes back unchanged, so formatting then works on the key text.
            return key;
        }
    }

    /**
     * format String for property with provided <code>key</code>. 
     * @param key - value to look for
     * @param value - to substitute any parameters
     * @return the formated <code>String</code>
     */
    public static String getString(final String key, final Object value) {
        // A single value becomes a one-element array, so "Found {0}" with 5 gives "Found 5".
        return getString(key, new Object[] {value});
    }

    /**
     * format String for property with provided <code>key</code>. 
     * @param key - value to look for
     * @param values - to substitute any parameters
     * @return the formated <code>String</code>
     */
    public static String getString(final String key, final Object[] values) {
        // Single quotes in the pattern are MessageFormat escapes.
        return MessageFormat.format(getString(key), values);
    }
}
