/*
 * Pins the bit positions IntelMotorolaConverter gives from a start bit, a bit length, a third
 * argument of 8 and a flag. With false both methods give the same results, while true gives
 * positions that depend on how the bits fill their bytes.
 */
package vellavex.commonresources.utils;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

public class IntelMotorolaConverterTest {

	private final IntelMotorolaConverter converter = new IntelMotorolaConverter();

	@Test
	void motorolaBitPositions() {
		assertEquals(4, converter.getBitPositionForMotorola(3, 4, 8, false));
		assertEquals(13, converter.getBitPositionForMotorola(10, 4, 8, false));
		assertEquals(51, converter.getBitPositionForMotorola(0, 12, 8, true));
	}

	@Test
	void intelBitPositions() {
		assertEquals(4, converter.getBitPositionForIntel(3, 4, 8, false));
		// fits in the start byte
		assertEquals(57, converter.getBitPositionForIntel(3, 3, 8, true));
		// runs over a full byte
		assertEquals(48, converter.getBitPositionForIntel(3, 12, 8, true));
		// runs into a partly used byte
		assertEquals(52, converter.getBitPositionForIntel(7, 12, 8, true));
	}
}
