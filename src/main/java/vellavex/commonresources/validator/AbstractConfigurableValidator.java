/*
 * Keeps the single object passed to configure so subclasses can read it back. It is null until
 * configure is called.
 */
package vellavex.commonresources.validator;

public abstract class AbstractConfigurableValidator implements IConfigurableValidator {

	private Object configureElement;

	public void configure(Object configured) {
		this.configureElement = configured;
	}

	protected Object getConfigureElement() {
		return configureElement;
	}

}
