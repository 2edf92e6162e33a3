package vellavex.commonresources.execunit;

/**
 * This interface defines the basic actions for every object that uses the
 * integration framework.
 * 
 */
public interface IExecutableUnitCreationFactory {

	/**
	 * Interface fields are implicitly public static final and are inherited by every implementer.
	 */
	public static final String REVISION = "$Rev: 99666 $"; //$NON-NLS-1$

	/**
	 * Initializes this factory.
	 * 
	 * @param entry
	 *            this value contains basic information about the current
	 *            executable unit
	 */
	public void init(ExecutableUnitEntry entry);

}
