package vellavex.commonresources.classpathextension;

import vellavex.utilities.environment.BundleUtil;
import vellavex.utilities.service.OptionalOSGiServiceUse;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import lombok.SneakyThrows;

import org.eclipse.core.runtime.IPath;

public class ClasspathExtensionManager {		
	
	private static ClasspathExtensionManager instance;
	
	/**
	 * Lazily creates one shared manager; later calls return the same object.
	 */
	public static ClasspathExtensionManager getInstance(){
		if ( instance == null )
			instance = new ClasspathExtensionManager();
		return instance;
	}
	
	static class CPExtension {
		private String bundleID;
		private List<IPath> classpaths;
		
		private CPExtension(String bundleID, List<IPath> classpaths){
			this.bundleID = bundleID;
			this.classpaths = classpaths;
		}

		private String getBundleID() {
			return bundleID;
		}

		private List<IPath> getClasspaths() {
			return this.classpaths;
		}
	}
	
	/**
	 * Keyed by service object. Each key holds a one-element list; the map is refilled on every load.
	 */
	private Map<IClasspathExtension, List<CPExtension>> cpExtensions = new HashMap<>();
	
	/**
	 * returns all IPath objects which are defined in the classpathextension service
	 * @return set of all IPath objects which are defined in the classpathextension service
	 */
	public Collection<IPath> getAdditionalClasspaths(){
		// Services are queried again on every call, so the result holds the services registered now.
		loadExtensions();
		// A HashSet, so a path contributed by several extensions appears once, in no fixed order.
		Collection<IPath> result = new HashSet<>();
		Iterator<List<CPExtension>> iterator = cpExtensions.values().iterator();
		while (iterator.hasNext()) {
			Iterator<CPExtension> iterator2 = iterator.next().iterator();
			while (iterator2.hasNext()) {
				CPExtension object = iterator2.next();
				result.addAll(object.getClasspaths());
			}
		}
		return result;
	}
	
	/**
	 * returns all bundleid strings defined by the classpathextension service
	 * @return set of all bundle ids defined by the classpathextension service
	 */
	public Collection<String> getAdditionalBundleIDsOfCPExtensions(){
		loadExtensions();
		Collection<String> result = new HashSet<>();
		Iterator<List<CPExtension>> iterator = cpExtensions.values().iterator();
		while (iterator.hasNext()) {
			Iterator<CPExtension> iterator2 = iterator.next().iterator();
			while (iterator2.hasNext()) {
				CPExtension object = iterator2.next();
				result.add(object.getBundleID());
			}
		}
		return result;
	}
		
	/**
	 * Lets checked exceptions from creating or closing the service use escape without being
	 * declared.
	 */
	@SneakyThrows
	private void loadExtensions(){
		cpExtensions.clear();
		try (OptionalOSGiServiceUse<IClasspathExtension> classPathExtensions =
				new OptionalOSGiServiceUse<>(ClasspathExtensionManager.class, IClasspathExtension.class)) {
			for (IClasspathExtension pathExtension : classPathExtensions.getServices()) {
				List<CPExtension> cpExtension = new LinkedList<>();
				// Both boolean flags are passed as true. The resulting paths are stored as
				// returned.
				List<IPath> bundleCodeBase = BundleUtil.getBundleCodeBase(pathExtension.getBundleID(),
						pathExtension.getBundleClass(), true, true);
				cpExtension.add(new CPExtension(pathExtension.getBundleID(), bundleCodeBase));
				cpExtensions.put(pathExtension, cpExtension);
			}
		}
	}
}
