package vellavex.commonresources.extensionpoint;

import vellavex.log.Log;
import vellavex.utilities.collections.Triple;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IContributor;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.dynamichelpers.ExtensionTracker;
import org.eclipse.core.runtime.dynamichelpers.IExtensionChangeHandler;
import org.eclipse.core.runtime.dynamichelpers.IExtensionTracker;
import org.osgi.framework.Bundle;

/**
 * Evaluates an extension point once and then follows changes to it through a shared tracker.
 * Subclasses handle registering and releasing extensions. Objects created through
 * createExecutableExtension are recorded per contributor, so their listeners can be told when that
 * contributor's extension is removed.
 */
public abstract class AbstractExtensionPointEvaluator implements
		IExtensionChangeHandler
{
	/**
	 * extension-tracker for dynamically changing the extension-points
	 * 
	 */
	private static ExtensionTracker extensionTracker = null;
	
	/**
	 * Keyed by contributor name. Each triple holds the result class, the created object and its
	 * listener, which may be null. The map is not synchronized.
	 */
	private Map<String, List<Triple<? extends Class<?>, ?, ? extends IReferenceListener>>> referenceListenersByContributor;
	
	public AbstractExtensionPointEvaluator()
	{
		super();
		referenceListenersByContributor = 
			new HashMap<String, List<Triple<? extends Class<?>, ?, ? extends IReferenceListener>>>();
	}

	/**
	 * Registers every current extension first, then adds this handler to the tracker. A missing
	 * registry or extension point gives a WARNING status rather than an exception, and in that
	 * case no handler is registered.
	 */
	public IStatus initialEvaluateExtensionPoint(String elementNameSpace,
			String elementName)
	{
		IExtensionRegistry registry = Platform.getExtensionRegistry();
		if (registry == null)
		{
			String message =
				Messages.getString(
						"AbstractExtensionPointEvaluator.extensionPointEvaluation.error.message", elementNameSpace, elementName);
			Log.warning(message);
			return new Status(IStatus.WARNING, elementNameSpace, message);
		}

		IExtensionPoint tmpExtensionPoint =
			registry.getExtensionPoint(elementNameSpace, elementName);

		if (tmpExtensionPoint == null)
		{
			String message =
				Messages.getString("AbstractExtensionPointEvaluator.extensionPointEvaluation.notExist.message",
						elementNameSpace, elementName);
			Log.warning(message);
			return new Status(IStatus.WARNING, elementNameSpace, message);
		}

		for (IExtension tmpExtension : tmpExtensionPoint.getExtensions())
		{
			registerExtension(tmpExtension);
		}
		registerTracker(tmpExtensionPoint, this);
		return Status.OK_STATUS;
	}

	/**
	 * Every current extension goes through removeExtension, which notifies reference listeners and
	 * calls releaseExtension. Then the point is evaluated from scratch, and that step registers
	 * this handler with the tracker again.
	 */
	protected IStatus reEvaluateExtensionPoint(String elementNameSpace,
			String elementName)
	{
		IExtensionRegistry registry = Platform.getExtensionRegistry();
		if (registry == null)
		{
			String message =
				Messages.getString(
						"AbstractExtensionPointEvaluator.extensionPointEvaluation.error.message", elementNameSpace, elementName);
			Log.warning(message);
			return new Status(IStatus.WARNING, elementNameSpace, message);
		}

		IExtensionPoint tmpExtensionPoint =
			registry.getExtensionPoint(elementNameSpace, elementName);

		if (tmpExtensionPoint == null)
		{
			String message =
				Messages.getString(
						"AbstractExtensionPointEvaluator.extensionPointEvaluation.notExist.message", elementNameSpace, elementName);
			Log.warning(message);
			return new Status(IStatus.WARNING, elementNameSpace, message);
		}

		for (IExtension tmpExtension : tmpExtensionPoint.getExtensions())
		{
			// The objects array is never read by removeExtension, so null is enough here.
			removeExtension(tmpExtension, null);
		}
		return initialEvaluateExtensionPoint(elementNameSpace, elementName);
	}

	/**
	 * adds an handler to a specified extension-point to the extension-tracker
	 * 
	 * @param p_IExtensionPoint
	 *            the extension-point
	 * @param p_handler
	 *            the handler
	 */
	private static synchronized void registerTracker(
			IExtensionPoint p_IExtensionPoint,
			final IExtensionChangeHandler p_handler)
	{
		// One tracker is shared by all evaluators, and the class lock keeps it from being built
		// twice. If the registry is unavailable the field stays null, and creation is tried again
		// on the next call.
		if (extensionTracker == null)
		{
			IExtensionRegistry registry = Platform.getExtensionRegistry();
			if (registry == null)
			{
				Log.warning("unable to get extension-registry");
			} else
			{
				extensionTracker = new ExtensionTracker(registry);
			}
		}

		if (extensionTracker == null)
		{
			Log
					.warning("unable to register to extension-tracker");
		} else
		{
			extensionTracker.registerHandler(p_handler,
					ExtensionTracker
							.createExtensionPointFilter(p_IExtensionPoint));
		}
	}

	// abstract methods for extension-handling
	// /////////////////////////////////////////////////////////////////////////
	/**
	 * Is called either by (sequential) calls of
	 * {@link #initialEvaluateExtensionPoint(String, String)} or dynamically by
	 * the tracker. (Dynamically) registering an extension leads to immediate
	 * call of that method.
	 * 
	 * @param extension
	 *            the additionally installed extension
	 */
	public abstract void registerExtension(IExtension extension);

	/**
	 * Is called dynamically at runtime, when an extension is removed. In this
	 * case it may be considered to perform a sudden stop of computations
	 * according to that extension. This is correspondingly not implemented for
	 * the static evaluation of extension points at startup.
	 * 
	 * @param extension
	 *            the to-be-removed extension
	 */
	public abstract void releaseExtension(IExtension extension);

	// Implementation of IExtensionChangeHandler
	// /////////////////////////////////////////////////////////////////////////

	/**
	 * This method is called by the tracker, when a new extension is added.
	 * 
	 * @see IExtensionChangeHandler#addExtension(IExtensionTracker,
	 *      IExtension)
	 */
	public void addExtension(IExtensionTracker registry, IExtension extension)
	{
		registerExtension(extension);
	}

	/**
	 * This method is called by the tracker, when an extension is removed.
	 * 
	 * @see IExtensionChangeHandler#removeExtension(IExtension,
	 *      java.lang.Object[])
	 */
	public void removeExtension(IExtension extension, Object[] objects)
	{
		// Entries are removed by contributor name. Objects created for any extension of that
		// contributor are released together, not only those of this extension.
		List<Triple<? extends Class<?>, ?, ? extends IReferenceListener>> referencedObjectsReleaseListeners =
			referenceListenersByContributor.remove(
					extension.getContributor().getName());
		
		if (referencedObjectsReleaseListeners != null)
		{
			for (Triple<? extends Class<?>, ?, ? extends IReferenceListener> releaseListeningObject 
					: referencedObjectsReleaseListeners)
			{
				// Entries recorded without a listener are dropped silently.
				if (releaseListeningObject.getValue3() != null)
				{
					// The stored object came from resultClass.cast, so casting it back to the same
					// class cannot fail.
					releaseListeningObject.getValue3().referenceDeactivated(
							releaseListeningObject.getValue1().cast(
									releaseListeningObject.getValue2())
							);	
				}
			}
		}			

		// Listeners are notified before the subclass releases the extension.
		releaseExtension(extension);
	}

	/**
	 * If the created object is not a resultClass, cast throws ClassCastException before anything
	 * is recorded. The listener may be null, and the object is still kept until its contributor's
	 * extension is removed.
	 */
	public <T_Result extends Object> T_Result createExecutableExtension(
			IConfigurationElement configurationElement, String keyName,
			Class<T_Result> resultClass, IReferenceListener referenceListener) 
						throws CoreException
	{
		T_Result result = resultClass.cast(
				configurationElement.createExecutableExtension(keyName));
		
		List<Triple<? extends Class<?>, ?, ? extends IReferenceListener>> listeners = 
			referenceListenersByContributor.get(configurationElement.getContributor().getName());

		if (listeners == null)
		{
			listeners = new ArrayList<Triple<? extends Class<?>, ?, ? extends IReferenceListener>>();
			referenceListenersByContributor.put(configurationElement.getContributor().getName(), listeners);
		}
		listeners.add(new Triple(resultClass, result, referenceListener));
		
		return result;
	}
	
	/**
	 * Helper method that returns resource file specified in an extension.
	 * 
	 * @param configElement
	 *            Configuration element which file is referenced
	 * @param keyName
	 *            Key of attribute that describes the file path
	 * @return URL to that file, null if file could not be found or was not
	 *         declared
	 */
	public URL getResourceAttributeAsURLFromContributingPlugin(
			IConfigurationElement configElement, String keyName)
	{
		// Returns null when the attribute is missing, the contributor or its name is null, the
		// bundle is not found, or the entry does not exist. Only the last case is logged. The path
		// is resolved from the bundle root.
		String filename = configElement.getAttribute(keyName);
		IContributor contributor = configElement.getContributor();
		String plugid = null;
		if (contributor != null)
		{
			plugid = contributor.getName();
			if (plugid != null && filename != null)
			{
				Bundle b = Platform.getBundle(plugid);
				if (b != null)
				{
					URL url = b.getEntry(filename);
					if (url != null)
					{
						return url;
					} else
					{
						Log
								.warning(Messages.getString("AbstractExtensionPointEvaluator.missingFile.warning.text"),
										filename);
					}
				}
			}
		}
		return null;
	}
}
