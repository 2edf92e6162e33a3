/*
 * Looks up text in a resource bundle named after this class, which is loaded once when the class
 * initializes; if that bundle is missing, an empty bundle stands in, so every lookup falls back to
 * the key itself, optionally formatted with arguments.
 */
package vellavex.commonresources.extensionpoint;

import vellavex.log.Log;

import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Messages
{
	private static final ResourceBundle resourceBundle;
	static
	{
		ResourceBundle rb = null;
		try
		{
			rb = ResourceBundle.getBundle(Messages.class.getName());
		} catch (MissingResourceException mre)
		{
			// Returning null from handleGetObject makes ResourceBundle.getString throw
			// MissingResourceException, which getString below turns into the key.
			rb = new ResourceBundle()
			{
				@Override
				protected Object handleGetObject(String key)
				{
					return null;
				}

				@Override
				public Enumeration<String> getKeys()
				{
					return null;
				}
			};
			Log.logException(
					"unable to open resource bundle " + Messages.class.getName(),
					mre);
		}
		resourceBundle = rb;
	}

	private Messages()
	{
	}

	public static String getString(String p_messageKey)
	{
		try
		{
			return resourceBundle.getString(p_messageKey);
		} catch (MissingResourceException e)
		{
			Log.warning("missing entry for key \"" + p_messageKey
					+ "\" in resource bundle " + Messages.class.getName());
			return p_messageKey;
		}
	}

	/**
	 * Example: a pattern "{0} of {1}" with items "a", "b" gives "a of b".
	 */
	public static String getString(String p_messageKey, Object... items)
	{
		return MessageFormat.format(getString(p_messageKey), items);
	}
}
