package vellavex.commonresources.classpathextension;

/**
 * This service interface is intended to include additional bundles
 * in the classpath.
 *
 */
public interface IClasspathExtension {

	/**
	 * returns the bundle id
	 * @return bundleID
	 */
	public String getBundleID();

	/**
	 * returns the name of a class of the additional bundle. This
	 * class is only needed to retrieve the location of the additional bundle
	 * 
	 * @return the class whose code source locates the bundle
	 */
	public String getBundleClass();
	
}
