/*
 * Mutable holder of four strings describing one executable unit (display name, unit, its ID and
 * plugin name), handed to IExecutableUnitCreationFactory.init; no field is checked, so any may be
 * null.
 */
package vellavex.commonresources.execunit;

public class ExecutableUnitEntry {
	
	private String userReadableName;
	
	private String executableUnit;
	
	private String executableUnitID;
	
	private String pluginName;

	public ExecutableUnitEntry(String userReadableName, String executableUnit, String executableUnitID, String pluginName){
		this.userReadableName = userReadableName;
		this.executableUnit = executableUnit;
		this.executableUnitID = executableUnitID;
		// The plugin name goes through its setter while the other three are assigned directly;
		// both paths store the value unchanged.
		setPluginName(pluginName);
	}
	
	
	public void setUserReadableName(String userReadableName) {
		this.userReadableName = userReadableName;
	}

	public String getUserReadableName() {
		return userReadableName;
	}

	public void setExecutableUnit(String executableUnit) {
		this.executableUnit = executableUnit;
	}

	public String getExecutableUnit() {
		return executableUnit;
	}


	public void setExecutableUnitID(String executableUnitID) {
		this.executableUnitID = executableUnitID;
	}


	public String getExecutableUnitID() {
		return executableUnitID;
	}


	public void setPluginName(String pluginName) {
		this.pluginName = pluginName;
	}


	public String getPluginName() {
		return pluginName;
	}
	
	

}
