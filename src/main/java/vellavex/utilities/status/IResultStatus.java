/*
 * Lets one return value carry both a severity and the value produced.
 */
package vellavex.utilities.status;

import org.eclipse.core.runtime.IStatus;

/**
 * A status that hands back the value of the operation it reports.
 */
public interface IResultStatus<T> extends IStatus {

	T getValue();
}
