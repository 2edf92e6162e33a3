package vellavex.commonresources.utils;

/**
 * Functionality for logging the information, if objects are changed by decoratos.
 * This information can be used for on the fly visualization of enhoncements. This
 * is the super class of all kinds of changed information, like syntactical errors,
 * hyperlinks, users .......<br>
 * 
 * The following setting are able to be changed/modified:
 * <ul>
 * 	<li>value, the string of the object</li>
 * 	<li>valueHTML, is the value string a HTML resource</li>
 * 	<li>severity, the level, status, ranking ........</li>
 * </ul>
 */
public interface IDecorationInfo {
	/**
	 * Find out, if the string value of an abject is a simple string or HTML
	 * or HTML fragment.
	 * 
	 * @return value contains or consists of HTML
	 */
	public boolean isValueHTML();

	/**
	 * Get the the severity, status, level .....
	 * @return the severity, status, level ...
	 */
	public int getSeverity();
	
	/**
	 * Get the string, the visible information.
	 * 
	 * @return the string which contains the information
	 */
	public String getValue();

	/**
	 * Deliver the content of the changes/decorations of another  
	 * IDeationInfo object.
	 * 
	 * @param toAdd the decorations to be merged into e.g. status indicator, URL links .....
	 */
	public void merge(IDecorationInfo toAdd);
}
