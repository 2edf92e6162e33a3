/*
 * Lists the perspective configuration files, each paired with the file name it uses in a local
 * cache, which getLocalCacheFileName returns.
 */
package vellavex.commonresources.perspective;

public enum PerspectiveConfigurationFileType
{
	PERSPECTIVECONFIGURATIONFILE("workbenchFragment.xmi"),
	PERSPECTIVEICON("perspectiveIcon.png"),
	USECASEEDITORCONFIGURATIONFILE("configPropertyCustom.xmi"),
	NAVIGATORVIEWCONFIGURATIONFILE("configPropertyNavigation.xmi"),
	FILTERCONFIGURATIONFILE("filterConfiguration.xml"),
	/**
	 * Unlike the other entries, the three NLS names carry no file extension.
	 */
	USECASEEDITORNLSFILE("configPropertyCustomNLS"),
	NAVIGATORVIEWNLSFILE("configPropertyNavigationNLS"),
	FILTERNLSFILE("filterConfigurationNLS"),
	MANAGEDINFOFILE(".managed");

	private String _localCacheFileName;

	PerspectiveConfigurationFileType(String localCacheFileName)
	{
		this._localCacheFileName = localCacheFileName;
	}

	public String getLocalCacheFileName()
	{
		return _localCacheFileName;
	}
}
