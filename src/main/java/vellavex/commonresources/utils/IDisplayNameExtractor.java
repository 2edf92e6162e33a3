package vellavex.commonresources.utils;

/**
 * This interface is ment to be used for extracting a displayable name for a given
 * build in data type.
 * 
 * The reason for why this interface exists is the fact, that during display of data e.g.
 * to a Table or Column etc. there might be sorting actions on the displayed data. Asusual that
 * is done using compareTo(Object o1, Object o2) but this method takes runtime info for evaluating 
 * the values o1 and o2 and not static set data.
 * Which means, that only the data that is displayed contributes to the sorting.
 * To reach this functionality a tool is needed that is able to extract such displayable names
 * from every data type.<br>
 * 
 * If you now have a Viewer or another reason where you want display data, just implement this
 * method and use it.
 * 
 */
public interface IDisplayNameExtractor {
	/**
	 * Subversion-style keyword. Keyword substitution in the repository may fill in a revision; the
	 * code only reads it as a plain string. The NON-NLS marker keeps it out of translation.
	 */
	public static final String REVISION = "$Rev: $"; //$NON-NLS-1$

	/**
	 * Used for getting the displayable name of a certain data set. In general
	 * that is nor really different from the content.toString() but might be a good 
	 * entry point if e.g. special content needs to be excluded from the sorting.
	 * 
	 * @return the name that really gets displayed to the user e.g. in a Tree, Table, Combo .....
	 */
	public String getDisplayName();
}
