package vellavex.commonresources.execunit;

/**
 * 
 *  Constants class for executable integration.
 *
 */
public class ExecutableIntegrationConstants {
	/**
	 * These are identifiers, not user text, so the NON-NLS markers keep them out of translation.
	 */
	public static final String EXECUTABLE_UNIT_BLOCK_ID = "vellavex.metric.execintegration.blockid"; //$NON-NLS-1$
	public static final String EXECUTABLE_UNIT_ATTRIBUTE = "vellavex.metric.execintegration.attribute"; //$NON-NLS-1$

}
