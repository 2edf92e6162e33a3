/*
 * Converts an object between two named types using converter services from the OSGi registry.
 * findConverters collects each registered converter that says it can handle the object and type
 * pair. convert tries these in turn and returns the first non-null result as an OK status.
 */
package vellavex.commonresources.utils;

import vellavex.commonresources.CommonResourcesPlugin;
import vellavex.log.Log;
import vellavex.utilities.status.IResultStatus;
import vellavex.utilities.status.ResultStatus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.osgi.framework.BundleContext;
import org.osgi.framework.InvalidSyntaxException;
import org.osgi.framework.ServiceReference;

public class ConversionProviderUtils {

	private static List<IConversionUtil> findConverters(Object objectToConvert, String fromType, String toType) {
		List<IConversionUtil> convertUtils = new ArrayList<IConversionUtil>();
		BundleContext context = CommonResourcesPlugin.getDefault().getBundle().getBundleContext();
		try {
			// A null filter matches every service registered under the converter interface name;
			// the call yields null, not an empty array, when there are none.
			ServiceReference<?>[] refs = context.getServiceReferences(IConversionUtil.class.getName(), null);
			if (refs != null) {
				for (int i = 0; i < refs.length; i++) {
					IConversionUtil util = (IConversionUtil) context.getService(refs[i]);
					if (util.canConvertFromTo(objectToConvert, fromType, toType)) {
						convertUtils.add(util);
					}
				}
			}
		} catch (InvalidSyntaxException ex) {
			// The exception comes before the loop, so the caller gets an empty list and convert
			// falls through to cancel.
			Log.logException("", ex);
		}

		return convertUtils;
	}

	/**
	 * Convert an object to an object of another type
	 * 
	 * @param objectToConvert
	 * @param fromType
	 * @param toType
	 * @return
	 */
	public static IResultStatus<Object> convert(Object objectToConvert, String fromType, String toType) {
		if (objectToConvert != null) {
			List<IConversionUtil> convertUtils = findConverters(objectToConvert, fromType, toType);
			Iterator<IConversionUtil> iter = convertUtils.iterator();
			while (iter.hasNext()) {
				IConversionUtil util = iter.next();
				Object converted = util.convert(objectToConvert);
				if (converted != null) {
					return ResultStatus.createOK(converted);
				}
			}
		}
		// Reached for a null input, when no converter claims the pair, or when each claiming
		// converter returns null.
		return ResultStatus.createCancel(null);
	}
}
