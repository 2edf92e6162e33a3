package vellavex.commonresources.execunit.adaptables;

import vellavex.commonresources.execunit.MetricInputContainer;

import org.eclipse.core.runtime.IAdaptable;

/**
 * This is a convenience class for exposing a
 * {@link MetricInputContainer} through the adapter pattern.
 *
 */
public class DefaultAdaptableWithMetricInput implements IAdaptable {

	private final MetricInputContainer metricInput;

	public DefaultAdaptableWithMetricInput(MetricInputContainer metricInput) {
		this.metricInput = metricInput;
	}

	@SuppressWarnings("rawtypes")
	@Override
	public Object getAdapter(Class c) {
		// Only an exact match on MetricInputContainer.class is answered. Subclasses and supertypes
		// get null, as does any other class.
		if (MetricInputContainer.class.equals(c)) {
			return metricInput;
		}
		return null;
	}

}
