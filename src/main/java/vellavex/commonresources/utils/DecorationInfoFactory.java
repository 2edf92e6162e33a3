package vellavex.commonresources.utils;

/**
 * Static factory methode class for simple default decoration infos.
 * 
 */
public class DecorationInfoFactory {

    /**
     * OK and Info share severity 1, so they cannot be told apart by severity.
     */
    public static DecorationInfo getDecorationInfoOK(String value) {
	return getDecorationInfoInfo(value);
    }

    public static DecorationInfo getDecorationInfoInfo(String value) {
	return getDecorationInfo(value, 1);
    }

    /**
     * The predefined levels are 1, 2 and 4, distinct bit values. Merging keeps the largest, so
     * Error outranks Warning and Info.
     */
    public static DecorationInfo getDecorationInfoError(String value) {
	return getDecorationInfo(value, 4);
    }

    public static DecorationInfo getDecorationInfoWarning(String value) {
	return getDecorationInfo(value, 2);
    }

    /**
     * 
     * @param value
     * @param severity
     *            the severity of the decoration info. The levels from OK to
     *            ERROR are predefined by the {@link IDecorationInfo}
     *            interface. For a different level another severity level up to
     *            the bit length of the severity property has to be found.
     */
    public static DecorationInfo getDecorationInfo(String value, int severity) {
	return new DecorationInfo(value, severity);
    }

    /**
     * 
     * @param value
     *            the value, which is HTML.
     * @param severity
     *            the severity of the decoration info. The levels from OK to
     *            ERROR are predefined by the {@link IDecorationInfo}
     *            interface. For a different level another severity level up to
     *            the bit length of the severity property has to be found.
     */
    public static DecorationInfo getHTMLDecorationInfo(String value, int severity) {
	// The HTML variant is handed back through the DecorationInfo type.
	return new HtmlDecorationInfo(value, severity);
    }
}
