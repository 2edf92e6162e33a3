/*
 * Immutable name and value pair. Neither part is checked, so a null name or value passes through
 * unchanged to whoever reads the parameter.
 */
package vellavex.commonresources.execunit;

/**
 * A named value handed to an action, see {@link MetricInputContainer#addParameters(ActionParameter...)}.
 */
public class ActionParameter {

	private final String parameterName;

	private final Object parameterValue;

	public ActionParameter(String parameterName, Object parameterValue) {
		this.parameterName = parameterName;
		this.parameterValue = parameterValue;
	}

	public String getParameterName() {
		return parameterName;
	}

	public Object getParameterValue() {
		return parameterValue;
	}
}
