/*
 * Holds a value alongside a Status with an empty message and a fixed plug-in id. The factories
 * differ only in severity, OK or CANCEL; any other severity goes through the constructor.
 */
package vellavex.utilities.status;

import org.eclipse.core.runtime.Status;

public class ResultStatus<T> extends Status implements IResultStatus<T> {

	private static final String PLUGIN_ID = "vellavex.utilities"; //$NON-NLS-1$

	private final T value;

	public ResultStatus(int severity, T value) {
		super(severity, PLUGIN_ID, ""); //$NON-NLS-1$
		this.value = value;
	}

	public static <T> ResultStatus<T> createOK(T value) {
		return new ResultStatus<T>(OK, value);
	}

	public static <T> ResultStatus<T> createCancel(T value) {
		return new ResultStatus<T>(CANCEL, value);
	}

	public T getValue() {
		return value;
	}
}
