package vellavex.commonresources.utils;

/**
 * A simple default DecorationInfo class.
 * 
 */
public class DecorationInfo extends AbstractDecorationInfo {

    private int severity = 0;

    /**
     * The value is null and the severity is 1, not the field's initial 0.
     */
    public DecorationInfo() {
	this(null);
    }

    public DecorationInfo(String value) {
	this(value, 1);
    }

    public DecorationInfo(String value, int severity) {
	super(value);
	this.severity = severity;
    }

    /*
     * (non-Javadoc)
     * 
     * @see vellavex.commonresources.utils.IDecorationInfo#getSeverity()
     */
    public int getSeverity() {
	return severity;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * vellavex.commonresources.utils.AbstractDecorationInfo#merge(vellavex
     * .commonresources.utils.IDecorationInfo)
     */
    @Override
    public void merge(IDecorationInfo info2) {
	// merge the values
	super.merge(info2);
	// if the severity of info2 is bigger we assume it is more significant
	// and we take the bigger one.
	if (info2.getSeverity() > getSeverity()) {
	    this.severity = info2.getSeverity();
	}
    }
}
