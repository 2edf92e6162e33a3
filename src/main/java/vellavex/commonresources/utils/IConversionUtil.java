/*
 * Converter contract: canConvertFromTo checks a value against source and target type names, such
 * as the two constants.
 */
package vellavex.commonresources.utils;

public interface IConversionUtil {

	public final static String CONVERSION_RICHTEXT = "RICH_TEXT"; //$NON-NLS-1$
	public final static String CONVERSION_HTML = "HTML"; //$NON-NLS-1$
	
	public boolean canConvertFromTo(Object value, String typeFrom, String typeTo);
	public Object convert(Object value);
}
