/*
 * Static front over the one java.util.logging logger named vellavex. Warnings log at WARNING,
 * errors and exceptions at SEVERE, and silent exceptions at FINE. Only the overloads that take
 * arguments send the text through format.
 */
package vellavex.log;

import java.text.MessageFormat;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Logging of the vellavex plug-ins. Texts given with arguments are {@link MessageFormat} patterns;
 * a text without arguments is logged as it is.
 */
public final class Log {

	private static final Logger LOGGER = Logger.getLogger("vellavex"); //$NON-NLS-1$

	private Log() {
	}

	private static String format(String text, Object... args) {
		// An absent or empty argument array keeps the text as it is, so braces and apostrophes in
		// plain text are not read as pattern syntax. With one argument "x", the pattern "{0}
		// failed" gives "x failed".
		return args == null || args.length == 0 ? text : MessageFormat.format(text, args);
	}

	public static void printInfoText(String text) {
		LOGGER.info(text);
	}

	public static void warning(String text) {
		LOGGER.warning(text);
	}

	public static void warning(String pattern, Object... args) {
		LOGGER.warning(format(pattern, args));
	}

	public static void errorMessage(String text) {
		LOGGER.severe(text);
	}

	public static void errorMessage(String pattern, Object... args) {
		LOGGER.severe(format(pattern, args));
	}

	public static void logException(String text, Throwable exception) {
		LOGGER.log(Level.SEVERE, text, exception);
	}

	public static void logException(String pattern, Throwable exception, Object... args) {
		LOGGER.log(Level.SEVERE, format(pattern, args), exception);
	}

	/**
	 * Logs the exception at a level that is not shown by default.
	 */
	public static void logExceptionSilent(String text, Throwable exception) {
		LOGGER.log(Level.FINE, text, exception);
	}
}
