/*
 * Looks up localized text in a resource bundle named after this class, loaded once when the class
 * initializes. getString returns the bundle entry, or logs a warning and returns the key itself
 * when the key is absent. The varargs overload passes that result through MessageFormat with the
 * given tokens.
 */
package vellavex.commonresources.jcompiler;

import vellavex.log.Log;

import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public final class Messages {

  private static final ResourceBundle messageBundle;
  static {
    ResourceBundle bundle = null;
    try {
      bundle = ResourceBundle.getBundle(Messages.class.getName());
    } catch (MissingResourceException ex) {
      // The fallback bundle has no entries, so every lookup throws MissingResourceException and
      // getString returns the key.
      bundle = new ResourceBundle() {
        @Override
        protected Object handleGetObject(String key) {
          return null;
        }

        @Override
        public Enumeration<String> getKeys() {
          return null;
        }

      };
      Log.logException("unable to open resource bundle {0}", ex, Messages.class
          .getName());
    }
    messageBundle = bundle;
  }

  private Messages() {

  }

  public static String getString(String key) {
    String value = null;
    try {
      value = messageBundle.getString(key);
    } catch (MissingResourceException e) {
      Log.warning("missing entry for key \"{0}\" in resource bundle {1}",
          key, Messages.class.getName());
      value = key;
    }
    return value;
  }

  public static String getString(String key, Object... tokens) {
    return MessageFormat.format(getString(key), tokens);
  }

}
