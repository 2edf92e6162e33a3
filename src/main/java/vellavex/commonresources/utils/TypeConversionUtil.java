package vellavex.commonresources.utils;

import vellavex.utilities.collections.Ref;
import vellavex.utilities.math.NumberUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class TypeConversionUtil {
	
	private static String normalizeDecimalSeparator(String value){
		// Commas become points, so "1,5" parses as 1.5. A grouping comma such as "1,000" also
		// becomes a decimal point.
		return value.replaceAll(",", "."); //$NON-NLS-1$ //$NON-NLS-2$
	}

	//BEGIN float and double
	public static Float convertToFloat(Object value) {
		if(value instanceof Float) {
			return (Float)value;
		}
		else {
			Ref<Float> ref = new Ref<Float>();
			if (value==null){
				return null;
			}
			if (NumberUtils.tryParseFloat(normalizeDecimalSeparator(value.toString()), ref)) {
				return ref.getValue();
			}			
			else {
				return null;
			}
		}
	}
	public static Double convertToDouble(Object value) {
		if(value instanceof Double) {		
			return (Double)value;
		}
		else {
			Ref<Double> ref = new Ref<Double>();
			if (value==null){
				return null;
			}
			if (NumberUtils.tryParseDouble(normalizeDecimalSeparator(value.toString()), ref)) {
				return ref.getValue();
			}			
			else {
				return null;
			}
		}
	}
	//END float and double
	
	//BEGIN long and int
	public static Long convertToLong(Object value){
		if (value instanceof Long){
			return (Long)value;
		}
		if (value==null){
			return null;
		}
		// Other types go through toString, so Integer 5 becomes "5" and then gets the same comma
		// handling.
		return convertToLong(value.toString());
	}
	
	public static Long convertToLong(String value){
		Ref<Long> ref = new Ref<Long>();
		if (NumberUtils.tryParseLong(normalizeDecimalSeparator(value), ref)) {
			return ref.getValue();
		}
		else{
			return null;
		}
	}
	
	
	public static Integer convertToInteger(Object value) {
		if(value instanceof Integer) {		
			return (Integer)value;
		}
		if (value==null){
			return null;
		}
		return convertToInteger(value.toString());
	}
	
	public static Integer convertToInteger(String value){
		Ref<Integer> ref = new Ref<Integer>();
		// No comma normalization here, unlike the float, double and long conversions.
		if (NumberUtils.tryParseInt(value, ref)) {
			return ref.getValue();
		} 
		else {
			return null;
		}
	}
	//END long and int
	
	//BEGIN other 
	/**
	 * Method to convert from float to double while reducing the size of the after comma to round up this carries which float
	 * did not represent exactly.<br>
	 * 
	 * <b>Important to know:</b> 
	 * The calculation depends on the position of the float before the comma.<br>
	 * The idea is to use 7 significant digits (maximum for float) and to cut of the rest after
	 * the comma based on the position of the first digit before the comma.
	 */
	public static double floatToDouble(float f){
		// Counts digits before the point: 123.456f has log10 of about 2.09, so 3 digits, which
		// leaves scale 4.
		int xPlacesBeforeComma=0;
		if (Math.abs(f)>=1){
			xPlacesBeforeComma=(int) Math.log10(Math.abs(f)) + 1;
		}
		// Scale is never below 0, so values of 10^7 or more keep no decimals. valueOf widens the
		// float first; 123.45600128... rounds to 123.456.
		return BigDecimal.valueOf(f).setScale(Math.max(0, 7-xPlacesBeforeComma), RoundingMode.HALF_UP).doubleValue();
	}
	//END other


}
