package vellavex.commonresources.utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Turns arbitrary names into C identifiers. Results are cached per original name, so the same
 * input always yields the same output from this instance.
 */
public class AnsiNamer {
	// C keywords
	private List<String> reservedNames = new ArrayList<String>();
	private Map<String, String> namesByOriginal = new HashMap<String, String>();

	private int _count = 0;

	/**
	 * Minimum percent of valid characters that is required for building a normal
	 * name.
	 */
	private int maxSpecialPercent = 50;

	/**
	 * prefix that is used for the fallback name.
	 */
	private String fallbackPrefix = "name_";

	/**
	 * prefix that is used if the first character of a name is not valid (a number).
	 */
	private String invalidStartPrefix = "_n";

	public AnsiNamer() {
		super();
		reservedNames = getListOfReservedNames();
	}

	/**
	 * @return list of names that are reserved because they are compiler keywords.
	 */
	protected List<String> getListOfReservedNames() {
		List<String> names = new ArrayList<String>();
		names.add("auto");
		names.add("break");
		names.add("case");
		names.add("char");
		names.add("const");
		names.add("continue");
		names.add("default");
		names.add("do");
		names.add("double");
		names.add("else");
		names.add("enum");
		names.add("exit");
		names.add("extern");
		names.add("false");
		names.add("float");
		names.add("for");
		names.add("goto");
		names.add("if");
		names.add("int");
		names.add("long");
		names.add("register");
		names.add("return");
		names.add("short");
		names.add("signed");
		names.add("sizeof");
		names.add("static");
		names.add("struct");
		names.add("switch");
		names.add("true");
		names.add("typedef");
		names.add("union");
		names.add("unsigned");
		names.add("void");
		names.add("volatile");
		names.add("while");

		return names;
	}

	public String createAnsiName(String originalName) {
		return createAnsiName(originalName, true);
	}

	public String createAnsiName(String originalName, boolean enableSpecialCharReplacements) {
		return createAnsiName(originalName, enableSpecialCharReplacements, false);
	}

	public String createAnsiName(String originalName, boolean enableSpecialCharReplacements, boolean enableHypen) {
		// Because of the cache, each distinct name uses up at most one fallback number.
		String newName = namesByOriginal.get(originalName);
		if (newName == null) {
			// do some modifications of the name if necessary
			String ansiName = originalName;
			if (needsFallbackName(ansiName)) {
				// Pre-increment makes the first fallback "name_1", the next "name_2", and so on.
				newName = fallbackPrefix + ++_count;
			} else {

				// This matches the two characters backslash and n, not a newline character.
				ansiName = replace(ansiName, "\\n", "_lf_");
				ansiName = buildAnsiName(ansiName, enableSpecialCharReplacements, enableHypen);
				// check for reserved name
				ansiName = avoidReservedName(ansiName);
				// prefix name if necessary
				ansiName = prefixInvalidStart(ansiName);
				// shorten the name to the maximum length
				newName = shortenTooLongName(ansiName);
			}
			namesByOriginal.put(originalName, newName);
		}
		return newName;
	}

	/**
	 * Hook for subclasses; the default keeps the full length.
	 */
	protected String shortenTooLongName(String originalName) {
		return originalName;
	}

	private boolean needsFallbackName(final String input) {
		// The name gets a fallback name with a counter if it consists of more
		// than 50% special characters
		int lenInput = input.length();
		boolean fallback = false;
		if (lenInput > 0) {
			int lenOutput = 0;

			for (int i = 0; i < input.length(); i++) {
				char c = input.charAt(i);
				if (isValidChar(c) || isSpecialReplacedChar(c)) {
					++lenOutput;
				}
			}
			// Integer percentage of characters that are valid or get a replacement. "a%%%" gives
			// 25, which is below 50, so it gets a fallback name. "ab%%" gives exactly 50 and keeps
			// a normal name. An empty input never gets a fallback and yields an empty name.
			int percentage = lenOutput * 100 / lenInput;
			if (percentage < maxSpecialPercent) {
				fallback = true;
			} else {
				fallback = false;
			}
		} else {
			fallback = false;
		}
		return fallback;
	}

	private String prefixInvalidStart(String ansiName) {
		String prefixedName = ansiName;
		if (prefixedName.length() > 0) {
			char firstChar = prefixedName.charAt(0);
			// Only ASCII digits trigger the prefix, for example "3d" becomes "_n3d".
			if (firstChar >= '0' && firstChar <= '9') {
				// C identifiers must not start with a number.
				prefixedName = getPrefixForInvalidStartChar() + prefixedName;

			}
		}
		return prefixedName;
	}

	private String avoidReservedName(String ansiName) {
		String newName = ansiName;
		if (reservedNames != null) {
			for (String reservedName : reservedNames) {
				if (reservedName.equalsIgnoreCase(newName)) {
					newName = newName + "_1";
					break;
				}
			}
		}
		return newName;
	}

	private String buildAnsiName(String name, boolean specialCharReplacementEnabled, boolean enableHyphen) {
		StringBuffer ansiName = new StringBuffer(30);

		for (int i = 0; i < name.length(); i++) {
			char c = name.charAt(i);

			if (isValidChar(c)) {
				// Valid character, append it to the ANSI name
				ansiName.append(c);
			} else {
				// Check for special character replacements
				if (enableHyphen) {
					if (c == '-') {
						ansiName.append(c);
						continue;
					}
				}
				// With replacements disabled, invalid characters are dropped, so "a b" becomes
				// "ab".
				if (!specialCharReplacementEnabled) {
					continue;
				}
				// For example "a>=b" becomes "agreqb" and "a b" becomes "a_b".
				if (isSpecialReplacedChar(c)) {
					String replacement = getSpecialReplacement(c);
					ansiName.append(replacement);
				} else {
					// Replace other special characters with underscore
					ansiName.append('_');
				}
			}
		}

		return ansiName.toString();
	}

	private boolean isValidChar(char c) {
		return (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9') || (c == '_');
	}

	/**
	 * 
	 * @param c
	 * @return true if the char is one of the special chars that get a string
	 *         replacement.
	 */
	protected boolean isSpecialReplacedChar(char c) {
		if (c == '>' || c == '<' || c == '=') {
			return true;
		}
		return false;
	}

	protected String getSpecialReplacement(char c) {
		String replacement = "";
		if (c == '>') {
			replacement = "gr";
		} else if (c == '<') {
			replacement = "ls";
		} else if (c == '=') {
			replacement = "eq";
		}
		return replacement;
	}

	/**
	 * Replace all occurrences of a substring in a string by another string.
	 * 
	 * @param source
	 * @param target
	 * @param replacement
	 * @return
	 */
	public String replace(String source, String target, String replacement) {
		int i = 0;
		int index;
		StringBuffer result = new StringBuffer(30);
		while ((index = source.indexOf(target, i)) >= 0) {
			result.append(source.substring(i, index));
			result.append(replacement);
			i = index + target.length();
		}
		result.append(source.substring(i));

		return result.toString();
	}

	/**
	 * @return the prefix that is added if the first character
	 *         of a name is no valid C_Identifier char.
	 */
	protected String getPrefixForInvalidStartChar() {
		return invalidStartPrefix;
	}
}
