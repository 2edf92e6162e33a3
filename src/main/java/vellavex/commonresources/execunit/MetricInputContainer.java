/*
 * Collects named input values in a HashMap; a repeated name replaces the earlier value, and
 * addParameters adds each pair in argument order.
 */
package vellavex.commonresources.execunit;

import java.util.HashMap;
import java.util.Map;

/**
 * Capsulates the input to an action
 * e.g. metric or business unit
 *
 */
public class MetricInputContainer {
	
	public void addParameter(String parameterName, Object parameterValue) {
		parameters.put(parameterName, parameterValue);

	}
	
	public void addParameters(ActionParameter ... actionParameters){
		for ( ActionParameter param : actionParameters ){
			addParameter(param.getParameterName(), param.getParameterValue());
		}
	}

	Map<String, Object> parameters = new HashMap<>();

	public Object getParameter(String parameterName) {
		return this.parameters.get(parameterName);
	}

	/**
	 * Returns the live map, not a copy, so edits through it change this container.
	 */
	public Map<String, Object> getAllParameters() {
		return this.parameters;
	}
}
