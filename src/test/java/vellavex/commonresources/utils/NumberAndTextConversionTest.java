/*
 * Pins the text and number conversions of StringFormatUtils, TypeConversionUtil and
 * ValueConversionUtil. TypeConversionUtil accepts a comma as the decimal mark for floating types.
 * ValueConversionUtil parses strictly and returns null for anything it cannot read.
 */
package vellavex.commonresources.utils;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

public class NumberAndTextConversionTest {

	@Test
	void stringFormatUtilsRoundAndConvert() {
		// 1234.567 divided by KILO_DIVISOR and rounded to two places gives 1.23, and a divisor of
		// 0 gives 0.00 instead of an exception.
		assertEquals("1.23", StringFormatUtils.getRoundedValue(1234.567, 2, StringFormatUtils.KILO_DIVISOR));
		assertEquals("0.00", StringFormatUtils.getRoundedValue(5, 2, 0));
		// The fraction is scaled by 100, so 0.1234 gives 12.34.
		assertEquals("12.34%", StringFormatUtils.getAsPercentage(0.1234));
		assertEquals("12.34", StringFormatUtils.getAsPercentageValue(0.1234));
		// Decimal text becomes hex, zero-padded to the width and then prefixed, and -1 gives its
		// 32-bit two's complement. Text that is not decimal comes back unchanged and without the
		// prefix.
		assertEquals("0x00ff", StringFormatUtils.getAsHexadecimalString("255", "0x", null, 4));
		assertEquals("ffffffff", StringFormatUtils.getAsHexadecimalString("-1", null, null, 0));
		assertEquals("abc", StringFormatUtils.getAsHexadecimalString("abc", "0x", null, 4));
		// Hex 1f is 31, padded to three digits and wrapped. ffffffff reads as the int -1, and a
		// value wider than 32 bits comes back unchanged.
		assertEquals("<031>", StringFormatUtils.getAsDecimalString("1f", "<", ">", 3));
		assertEquals("zz9", StringFormatUtils.getAsDecimalString("zz9", "<", ">", 3));
		assertEquals("-1", StringFormatUtils.getAsDecimalString("ffffffff", null, null, 0));
		assertEquals("1ffffffff", StringFormatUtils.getAsDecimalString("1ffffffff", null, null, 0));
		// With false, short text is padded on the right, and text longer than the length is kept
		// whole.
		assertEquals("12xx", StringFormatUtils.getFixedLengthString(4, "12", 'x', false));
		assertEquals("12345", StringFormatUtils.getFixedLengthString(4, "12345", '0', true));
	}

	@Test
	void typeConversionUtilParsesWithCommas() {
		assertEquals(1.5f, TypeConversionUtil.convertToFloat("1,5"));
		assertEquals(2.5d, TypeConversionUtil.convertToDouble(2.5f));
		assertNull(TypeConversionUtil.convertToDouble("x"));
		assertNull(TypeConversionUtil.convertToFloat(null));
		assertEquals(5L, TypeConversionUtil.convertToLong(5));
		// Long and Integer conversions reject fractional input, so '1,5' and 4.2 give null.
		assertNull(TypeConversionUtil.convertToLong("1,5"));
		assertEquals(42, TypeConversionUtil.convertToInteger(" 42".trim()));
		assertNull(TypeConversionUtil.convertToInteger(4.2));
		// floatToDouble gives the decimal the float prints as, so 0.1f becomes 0.1 and not the
		// widened 0.10000000149011612.
		assertEquals(123.456, TypeConversionUtil.floatToDouble(123.456f));
		assertEquals(0.1, TypeConversionUtil.floatToDouble(0.1f));
		assertEquals(12345678.0, TypeConversionUtil.floatToDouble(12345678f));
	}

	@Test
	void valueConversionUtilGivesNullForBadText() {
		assertEquals(1.5f, ValueConversionUtil.getFloat("1.5"));
		// No comma here, and NaN and Infinity are rejected although Double.parseDouble reads them.
		assertNull(ValueConversionUtil.getFloat("1,5"));
		assertEquals(2.0, ValueConversionUtil.getDouble("2"));
		assertNull(ValueConversionUtil.getDouble("NaN"));
		assertNull(ValueConversionUtil.getDouble("Infinity"));
		assertEquals(7, ValueConversionUtil.getInteger("7"));
		assertNull(ValueConversionUtil.getInteger("7.0"));
		// Boolean text is trimmed and case-insensitive but must be true or false, so yes gives
		// null.
		assertEquals(Boolean.TRUE, ValueConversionUtil.getBoolean(" TRUE "));
		assertEquals(Boolean.FALSE, ValueConversionUtil.getBoolean("false"));
		assertNull(ValueConversionUtil.getBoolean("yes"));
		assertNull(ValueConversionUtil.getBoolean(null));
	}
}
