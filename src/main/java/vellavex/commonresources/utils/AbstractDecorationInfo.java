/*
 * Base decoration info holding one mutable text value; merging joins two texts with a blank line
 * between them, and by default the value is plain text with severity 0.
 */
package vellavex.commonresources.utils;

public abstract class AbstractDecorationInfo implements IDecorationInfo {

    private String _value;

    public AbstractDecorationInfo(String value) {
	super();
	_value = value;
    }

    /*
     * (non-Javadoc)
     * 
     * @see vellavex.commonresources.utils.IDecorationInfo#getValue()
     */
    public String getValue() {
	return _value;
    }

    public void setValue(String value) {
	_value = value;
    }

    /*
     * (non-Javadoc)
     * 
     * @see vellavex.commonresources.utils.IDecorationInfo#isValueHTML()
     */
    public boolean isValueHTML() {
	return false;
    }

    /*
     * (non-Javadoc)
     * 
     * @see vellavex.commonresources.utils.IDecorationInfo#getSeverity()
     */
    public int getSeverity() {
	return 0;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * vellavex.commonresources.utils.IDecorationInfo#merge(vellavex.commonresources
     * .utils.IDecorationInfo)
     */
    public void merge(IDecorationInfo info2) {
	_value = mergeValues(info2);
    }

    /**
     * With this value "a" and info2's value "b", the result is "a", two line separators, then "b";
     * if this value is null, only info2's value is kept.
     */
    protected String mergeValues(IDecorationInfo info2) {
	String v1 = getValue();
	String value = ""; //$NON-NLS-1$

	if (v1 != null) {

	    value = v1 + System.getProperty("line.separator"); //$NON-NLS-1$
	    value = value + System.getProperty("line.separator"); //$NON-NLS-1$
	}

	value = value + info2.getValue();
	return value;
    }
}
