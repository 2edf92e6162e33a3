/*
 * Parses strings into boxed Float, Double, Integer or Boolean, returning null for null or
 * unparsable input instead of throwing.
 */
package vellavex.commonresources.utils;

public class ValueConversionUtil {

	public static Float getFloat(String value){
		Float f=null;
		if (value!=null){	
			try{
				f=new Float(Float.parseFloat(value));
			}
			catch (NumberFormatException e){
				// nothing can be done here
			}	
		}
		return f;
	}
	public static Double getDouble(String value){
		Double doubleValue=null;
		if (value!=null){	
			try{
				doubleValue=new Double(Double.parseDouble(value));
				// Text such as "NaN" or "Infinity" parses without error, so it is rejected here;
				// Double.equals compares bit patterns, which makes NaN match where == would not.
				if (!doubleValue.equals(Double.NaN)
						&&!doubleValue.equals(Double.NEGATIVE_INFINITY)
						&&!doubleValue.equals(Double.POSITIVE_INFINITY)){
					return doubleValue;
				}
				else{
					return null;
				}
			}
			catch (NumberFormatException e){
				// nothing can be done here
			}
		}
		return doubleValue;
	}

	public static Integer getInteger(String value){
		Integer iResult=null;
		if (value!=null){
			try{
				// parseInt accepts only base-10 digits with an optional sign, so "1.5", "0x10" or
				// a value beyond int range yield null.
				iResult=new Integer(Integer.parseInt(value));
			}
			catch (NumberFormatException e){
				// nothing can be done here
			}	
		}
		return iResult;
	}
	
	public static Boolean getBoolean(String value){
		Boolean bResult=null;
		if (value!=null){
			// Trimming and the case-insensitive match make " TRUE " give TRUE; any other text
			// gives null.
			value=value.trim();
			if(value.equalsIgnoreCase(Boolean.TRUE.toString())){
				bResult=Boolean.TRUE;
			}
			else if(value.equalsIgnoreCase(Boolean.FALSE.toString())){
				bResult=Boolean.FALSE;
			}
		}
		return bResult;
	}
	
}
