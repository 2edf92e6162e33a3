package vellavex.commonresources;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.BundleContext;

/**
 *
 * This class contains also methods for logging
 *
 * @see org.eclipse.core.runtime.IStatus
 *
 */
public class CommonResourcesPlugin extends Plugin {

	/**
	 * The plugin ID
	 */
	public static final String PLUGIN_ID = "vellavex.commonresources"; //$NON-NLS-1$

	/**
	 * Null until the constructor runs and again after stop; getDefault returns this field as it
	 * stands.
	 */
	private static CommonResourcesPlugin plugin;
	
	/**
	 * The constructor
	 */
	public CommonResourcesPlugin() {
		super();
		plugin = this;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.core.runtime.Plugin#start(org.osgi.framework.BundleContext)
	 */
	public void start(BundleContext context) throws Exception {
		super.start(context);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.core.runtime.Plugin#stop(org.osgi.framework.BundleContext)
	 */
	public void stop(BundleContext context) throws Exception {
		super.stop(context);
		// Cleared only after super.stop, so code running during shutdown can still reach the
		// instance.
		plugin = null;
	}

	/**
	 * Returns the shared instance
	 *
	 * @return the shared instance
	 */
	public static CommonResourcesPlugin getDefault() {
		return plugin;
	}

	/**
	 * Logs a message to the log of this plugin. IF there is
	 * an error then the error stack trace is added to the log message.
	 *
	 * @param   severity   the severity; one of
	 *    <code>OK</code>, <code>ERROR</code>, <code>INFO</code>,
	 *    <code>WARNING</code>, or <code>CANCEL</code> 
	 * @param   code   the plug-in-specific status code,
	 *    or <code>OK</code>
	 * @param   message   the human-readable message
	 * @param   exception   a low-level exception, or <code>null</code> if not
	 *    applicable
	 * @return IStatus the status for logging
	 */
	public static IStatus logStatus(int severity, int code, String message, Throwable exception) {
		// Severity should be one of the IStatus constants. PLUGIN_ID marks this plugin as the
		// source of the entry.
		IStatus status = new Status(severity, PLUGIN_ID, code, message, exception);
		logStatus(status);
		return status;
	}
	

	/**
	 * Log the status. A log entry is appended to the log of this plugin.
	 *
	 * @param status status to log in the plugin log file;
	 */
	public static void logStatus(IStatus status) {
		// Needs a live plugin instance, because getDefault() is null after stop.
		getDefault().getLog().log(status);
	}
}
