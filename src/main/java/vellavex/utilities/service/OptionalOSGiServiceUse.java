/*
 * The constructor resolves the user class's bundle once. For a class outside OSGi or an inactive
 * bundle, context stays null and getServices returns an empty list. Each getServices call fetches
 * every registered service of the type and records in used the references it obtained. close
 * ungets each recorded reference and clears the list, so the instance can be used again.
 */
package vellavex.utilities.service;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.FrameworkUtil;
import org.osgi.framework.InvalidSyntaxException;
import org.osgi.framework.ServiceReference;

/**
 * Uses the OSGi services of a type through the bundle context of the user's bundle, where there
 * is one: outside OSGi, or while that bundle is not active, there are no services. close releases
 * the services taken.
 */
public class OptionalOSGiServiceUse<T> implements AutoCloseable {

	private final BundleContext context;
	private final Class<T> serviceClass;
	private final List<ServiceReference<T>> used = new ArrayList<ServiceReference<T>>();

	public OptionalOSGiServiceUse(Class<?> user, Class<T> serviceClass) {
		Bundle bundle = FrameworkUtil.getBundle(user);
		this.context = bundle == null ? null : bundle.getBundleContext();
		this.serviceClass = serviceClass;
	}

	public Collection<T> getServices() throws InvalidSyntaxException {
		List<T> services = new ArrayList<T>();
		if (context != null) {
			// A null filter matches every service of the class. Calling getServices twice gets
			// each service twice, and close releases both uses.
			for (ServiceReference<T> reference : context.getServiceReferences(serviceClass, null)) {
				T service = context.getService(reference);
				if (service != null) {
					used.add(reference);
					services.add(service);
				}
			}
		}
		return services;
	}

	@Override
	public void close() {
		for (ServiceReference<T> reference : used) {
			context.ungetService(reference);
		}
		used.clear();
	}
}
