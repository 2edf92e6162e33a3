/*
 * Turns a bundle's locations in the running Eclipse platform into absolute file-system paths. The
 * bundle is found by symbolic name. Its file or folder comes from FileLocator, and the class
 * location comes from the class's code source converted to a local file URL. A class that fails to
 * load, or whose location cannot be converted, adds nothing and leaves the list as built so far.
 */
package vellavex.utilities.environment;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.security.CodeSource;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.osgi.framework.Bundle;

public final class BundleUtil {

	private BundleUtil() {
	}

	/**
	 * Where the code of a bundle lies: the bundle's own file or folder, and the location the given
	 * class of the bundle was loaded from, each once. An unknown bundle or class gives an empty
	 * list.
	 * 
	 * @param withBundleLocation
	 *            include the bundle's file or folder
	 * @param withClassLocation
	 *            include the code source of the class
	 */
	public static List<IPath> getBundleCodeBase(String bundleId, String bundleClass, boolean withBundleLocation,
			boolean withClassLocation) {
		List<IPath> codeBase = new ArrayList<IPath>();
		Bundle bundle = Platform.getBundle(bundleId);
		if (bundle == null) {
			return codeBase;
		}
		if (withBundleLocation) {
			Optional<File> location = FileLocator.getBundleFileLocation(bundle);
			location.ifPresent(file -> codeBase.add(Path.fromOSString(file.getAbsolutePath())));
		}
		if (withClassLocation && bundleClass != null) {
			try {
				CodeSource source = bundle.loadClass(bundleClass).getProtectionDomain().getCodeSource();
				if (source != null && source.getLocation() != null) {
					// toFileURL gives a local file: URL that toURI and File can read. The contains
					// check drops the path when the class lies in the bundle's own file, which was
					// already added.
					IPath path = Path.fromOSString(new File(FileLocator.toFileURL(source.getLocation()).toURI())
							.getAbsolutePath());
					if (!codeBase.contains(path)) {
						codeBase.add(path);
					}
				}
			} catch (ClassNotFoundException | IOException | URISyntaxException | IllegalArgumentException e) {
				// the class gives no location
			}
		}
		return codeBase;
	}
}
