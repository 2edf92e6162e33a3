/*
 * Single-method listener that receives an object whose reference has been deactivated.
 */
package vellavex.commonresources.extensionpoint;

import java.util.EventListener;

public interface IReferenceListener extends EventListener
{
	public void referenceDeactivated(Object referencedObject);
}
