/*
 * boot returns a running framework that the caller must stop. plugin searches the installed
 * bundles for the plug-in, and stateName turns a bundle state into a word for printing. main joins
 * them as a stand-alone check: it boots into a given or temporary folder, prints the plug-in's
 * name, version and state, and always stops the framework.
 */
package vellavex.commonresources.host;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

import org.apache.felix.atomos.Atomos;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleException;
import org.osgi.framework.Constants;
import org.osgi.framework.launch.Framework;

/**
 * Does the host's part: boots the Eclipse runtime (Equinox) in class-path mode through Atomos, so
 * that every jar with a bundle manifest on the class path, and target/classes, is a bundle, and
 * starts every bundle that is not a fragment.
 */
public final class HostLauncher {

	public static final String PLUGIN_ID = "vellavex.commonresources"; //$NON-NLS-1$

	private HostLauncher() {
	}

	/**
	 * Boots the framework with its storage and the instance area (the workspace) below the folder.
	 */
	public static Framework boot(Path folder) throws BundleException {
		Map<String, String> config = new HashMap<>();
		config.put(Constants.FRAMEWORK_STORAGE, folder.resolve("framework").toString());
		// Storage is wiped on the framework's first init, so bundles cached by an earlier run in
		// the same folder are not reused.
		config.put(Constants.FRAMEWORK_STORAGE_CLEAN, Constants.FRAMEWORK_STORAGE_CLEAN_ONFIRSTINIT);
		// The instance area is given as a URL, hence toUri. It becomes the workspace that holds
		// the tests' log and projects.
		config.put("osgi.instance.area", folder.resolve("workspace").toUri().toString());
		Framework framework = Atomos.newAtomos().newFramework(config);
		framework.start();
		for (Bundle bundle : framework.getBundleContext().getBundles()) {
			// Starting a fragment throws, so fragments are skipped. The empty locale asks for the
			// raw, untranslated headers.
			if (bundle.getHeaders("").get(Constants.FRAGMENT_HOST) == null) {
				bundle.start();
			}
		}
		return framework;
	}

	public static Bundle plugin(Framework framework) {
		for (Bundle bundle : framework.getBundleContext().getBundles()) {
			if (PLUGIN_ID.equals(bundle.getSymbolicName())) {
				return bundle;
			}
		}
		return null;
	}

	public static String stateName(Bundle bundle) {
		// Every other state, including STOPPING and UNINSTALLED, prints as INSTALLED.
		switch (bundle.getState()) {
		case Bundle.ACTIVE:
			return "ACTIVE";
		case Bundle.STARTING:
			return "STARTING";
		case Bundle.RESOLVED:
			return "RESOLVED";
		default:
			return "INSTALLED";
		}
	}

	public static void main(String[] args) throws Exception {
		Path folder = args.length > 0 ? new File(args[0]).toPath() : Files.createTempDirectory("vellavex-host");
		Framework framework = boot(folder);
		try {
			Bundle plugin = plugin(framework);
			System.out.println(plugin == null ? PLUGIN_ID + " is not installed"
					: plugin.getSymbolicName() + " " + plugin.getVersion() + " " + stateName(plugin));
			System.out.println("workspace: " + folder.resolve("workspace"));
		} finally {
			framework.stop();
			framework.waitForStop(10000);
		}
	}
}
