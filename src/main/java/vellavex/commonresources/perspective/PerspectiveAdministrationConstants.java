/*
 * Holds the extension and locale separator used to name NLS properties files.
 */
package vellavex.commonresources.perspective;

public class PerspectiveAdministrationConstants
{

	public static final String NLS_FILE_EXTENSION = ".properties";

	public static final String NLS_FILE_LOCALE_SEPERATOR = "_";

}
