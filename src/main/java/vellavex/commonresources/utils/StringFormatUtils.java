package vellavex.commonresources.utils;

import java.text.DecimalFormat;

public class StringFormatUtils {
	
    public static final int KILO_DIVISOR = 1000;
    public static final int ONE_DIVISOR = 1;
    
    public static String getRoundedValue(double value, int decimalPlaces, int divisor) {
        
        double buf = 0;
        // Divisor 0 formats 0 instead of dividing.
        if (divisor != 0) {
            buf = value / divisor;
        }
        
        //Build pattern
        StringBuffer pattern = new StringBuffer();
        
        pattern.append(decimalPlaces > 0 ? "0." : "0"); //$NON-NLS-1$ //$NON-NLS-2$
        // The pattern is "0." plus decimalPlaces zeros. 2 gives "0.00", so 1234.567 with
        // KILO_DIVISOR yields "1.23". 0 gives "0", with no decimal separator.
        for (int i = 0; i < decimalPlaces; i++ ) {
            pattern.append("0"); //$NON-NLS-1$
        }
        
        DecimalFormat format= new DecimalFormat(pattern.toString());
        String result = format.format(buf);
        // The pattern has no grouping, so the only comma can be a locale's decimal separator. This
        // forces a point whatever the locale.
        result = result.replaceAll(",", "."); //$NON-NLS-1$ //$NON-NLS-2$
        return result;
    }    
    
    public static String getAsPercentage(double value) {
        // The percent pattern multiplies by 100: 0.1234 gives "12.34%".
        DecimalFormat format= new DecimalFormat("0.00%"); //$NON-NLS-1$
        String result = format.format(value);
        result = result.replaceAll(",", "."); //$NON-NLS-1$ //$NON-NLS-2$
        return result;
    }

    public static String getAsPercentageValue(double value) {
        String result = getAsPercentage(value);
        result = result.replaceAll("%", ""); //$NON-NLS-1$ //$NON-NLS-2$
        return result;
    }
    
    /**
     * returns a String representing the decimal number in hexadecimal notation. \n
     * If decimalString is no decimal number, it is returned unchanged.
     */
    public static String getAsHexadecimalString(String decimalString, String preFix, String postFix, int minimumDigit)  {
		try{
			// Parses a signed decimal int. Hex digits come out lowercase, and a negative value
			// gives its 8-digit two's complement: -1 gives "ffffffff".
			return getStringWithPreAndPostFix(preFix, postFix, getFixedLengthString(minimumDigit, Integer.toHexString(Integer.parseInt(decimalString)), '0', true));
		}
		catch(NumberFormatException e){
			return decimalString;
		}
    }
    
    public static String getAsDecimalString(String hexadecimalString, String preFix, String postFix, int minimumDigit) {
        try{
            return getStringWithPreAndPostFix(preFix, postFix, getFixedLengthString(minimumDigit, Integer.toString(parseHexadecimal(hexadecimalString)), '0', true));
        } catch(NumberFormatException numberFormatException) {
            return hexadecimalString;
        }
    }   
    
    public static String getFixedLengthString(int desiredLength, String number, char fillChar, boolean prefixWithFillChar) {
    	String result=number;
    	// Never truncates: a string already at or over desiredLength is returned as is.
    	while(result.length()<desiredLength){
    		if (prefixWithFillChar){
        		result=fillChar+result;
        	}
    		else{
    			result=result+fillChar;
    		}
    	}
    	return result;
    }
    
    /**
     * If pre- or postFix are null this are ignored!
     * @param preFix
     * @param postFix
     * @param number
     * @return a string that is number with prefix and postfix
     */
    public static String getStringWithPreAndPostFix(String preFix, String postFix, String number){
    	String result=number;
    	if (preFix!=null){
    		result=preFix+result;
    	}
    	if (postFix!=null){
    		result=result+postFix;
    	}
    	return result;
    	
    }
    
    private static int parseHexadecimal(String hexadecimalNumber) {
        String hexaDigitString = "0123456789ABCDEF"; //$NON-NLS-1$
        //make sure we have an uppercase string
        hexadecimalNumber = hexadecimalNumber.toUpperCase();
        
        int convertedNumber = 0;
        for (int index=0; index < hexadecimalNumber.length(); index++) {
            
            // The input is uppercased first so a-f match the digit table. Each character adds one
            // hex digit: "1F" gives 1*16 + 15 = 31. More than eight significant digits overflow
            // the int and are refused like a non-hex character.
            int digit = hexaDigitString.indexOf(hexadecimalNumber.charAt(index));
            if (digit == -1 || (convertedNumber >>> 28) != 0) {
                throw new NumberFormatException(hexadecimalNumber);
            }
            convertedNumber = (convertedNumber * 16) + digit;
        }
        
        return convertedNumber;
    }
}
