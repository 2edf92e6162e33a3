/*
 * Collects the objects created from the class named by the given attribute, taken from every
 * configuration element of every extension contributed to one extension point, in registry order;
 * any element whose creation fails is logged and left out.
 */
package vellavex.commonresources.extensionpoint;

import vellavex.log.Log;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

public class SimpleExtensionPointReader
{
	@SuppressWarnings("unchecked")
	public static <T> List<T> getImplementorsByExtensionPoint(String namespace,
			String extension, String key)
	{
		List<T> implementors = new ArrayList<T>();

		IExtensionRegistry reg = Platform.getExtensionRegistry();
		IExtensionPoint point = reg.getExtensionPoint(namespace, extension);
		IExtension[] extensions = point.getExtensions();
		for (IExtension ext : extensions)
		{
			for (IConfigurationElement el : ext.getConfigurationElements())
			{
				try
				{
					// The cast to T is unchecked because of erasure, so a wrong type shows up only
					// where the caller uses the element.
					T implementor = (T)el.createExecutableExtension(key);
					implementors.add(implementor);
				} catch (CoreException e)
				{
					Log.logException(
							"Failed to read extension point", e);
				}
			}
		}
		return implementors;
	}
}
