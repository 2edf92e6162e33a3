package vellavex.commonresources.utils;

import vellavex.utilities.Pair;

import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * This utility is intended to provide a support for using regex.
 */
public class RegExUtility {

	/**
	 * returns a pair containing the new input string as first value & the status of the regex usage \n
	 * as tuple (status.isOK, message); usage of tuple for value2. \n
	 * the status object should be checked for severity before using the first tuple value.\n
	 * the message text of the returned status is only valid if status severity is not ok.
	 * 
	 * @param inputString
	 * @param regEx
	 * @return returns a filtered string as pair; value1 =string, value2 = status of operation;
	 */
	public static Pair<String, IStatus> removePartsFromString(String inputString, String regEx) {
		
		Pair<String, IStatus> result = new Pair<String, IStatus>();
		result.setValue1(inputString);
		// Default status is OK with an empty message; callers should read the message only for a
		// non-OK severity.
		result.setValue2(new Status(IStatus.OK, "vellavex.commonresources", "")); //$NON-NLS-1$ //$NON-NLS-2$
		Pattern pat = null;
		try {
			// An invalid pattern leaves pat null, so the input comes back unchanged with the ERROR
			// status.
			pat = Pattern.compile(regEx);
		}
		catch(PatternSyntaxException e) {
			result.setValue2(new Status(IStatus.ERROR, "vellavex.commonresources", Messages.getString("RegExUtility.errorInRegEx.text", e.getLocalizedMessage()))); //$NON-NLS-1$ //$NON-NLS-2$
		}
		
		//now apply the regex to the input string
		if(regEx.length() > 0) {
			//check if regex is matching the input pattern at all
			if(pat != null) {
				// An empty regex skips this and returns the input with OK. No match keeps the
				// input unchanged and sets a WARNING.
				if(pat.matcher(inputString).find()){
					//the strings should match use regex to modify the input string
					result.setValue1(pat.matcher(inputString).replaceAll("")); //$NON-NLS-1$
				}
				else {
					result.setValue2(new Status(IStatus.WARNING, "vellavex.commonresources", Messages.getString("RegExUtility.noMatch.text"))); //$NON-NLS-1$ //$NON-NLS-2$
				}
			}
		}
		
		return result;
	}
	
}
