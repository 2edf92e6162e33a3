package vellavex.commonresources.utils;

/**
 * This class provides methods for calculating the absolute bit position
 * depending on the parameter of a signal and the data format of the message.
 * 
 */
public class IntelMotorolaConverter {

	/**
	 * This method provides the calculation of the bit position depending on the
	 * Motorola format, the start bit position and the length. The <b>DataFormat
	 * Motorola</b> is calculated in a sequential row.<br>
	 * <br>
	 * Example:
	 * <ul>
	 * <li>Sequential: If you provide a start bit and the length, it calculates
	 * the correct bit position of the signal. The signal starts at the provided
	 * bit position and ends at (startbit + length-1), therefore it is going
	 * forwards in the message.</li>
	 * <li>Backward: It shows the correct bit position of the start bit and
	 * gives a negative length. So a zero in the network design is the same. It
	 * follows backwards in the message and the start bit is the MSB of the
	 * signal.</li>
	 * </ul>
	 * 
	 * @param iStartBit
	 *            The start bit of the signal
	 * @param iLen
	 *            The length of the signal
	 * @param iSizeof
	 *            The size of the complete frame
	 * @param bBackward
	 *            The presentation of the signal
	 * @return The calculated position of the provided data
	 */
	public int getBitPositionForMotorola(int iStartBit, int iLen, int iSizeof, boolean bBackward) {
		if (bBackward) {
			// iSizeof counts bytes. The last bit, iStartBit + iLen - 1, keeps its bit index while
			// its byte index is mirrored in the frame: start 0, length 12, size 8 gives bit 11, so
			// (8-1-1)*8 + 3 = 51.
			return getBitPositionForMotorolaBackward(iStartBit, iLen, iSizeof);
		} else {
			// Only iStartBit is used. The bit is mirrored inside its byte and the byte is kept:
			// start 3 gives 4, start 10 gives 8 + 5 = 13.
			return getBitPositionForMotorolaSequential(iStartBit, iLen, iSizeof);
		}
	}

	/**
	 * This method calculates the bit position depending on the length, the
	 * start bit position and the <b>Motorola</b> format. It calculates and shows
	 * the correct bit position of the start bit and gives a negative length. So
	 * a zero in the network design is the same. The signal follows backwards in
	 * the message and the start bit is the MSB.
	 * 
	 * @param iStartBit
	 *            The start bit of the signal
	 * @param iLen
	 *            The length of the signal
	 * @param iSizeof
	 *            The size of the complete frame
	 * @return The calculated position of the provided data
	 */
	public int getBitPositionForMotorolaBackward(int iStartBit, int iLen, int iSizeof) {
		// Calculate the absolute bit position
		return (iSizeof - 1 - (iStartBit + iLen - 1) / 8) * 8 + (iStartBit + iLen - 1) % 8;	
	}

	/**
	 * This method calculates the bit position depending on the length, the
	 * start bit position and the <b>Motorola</b> format. In this sequential format
	 * the method shows the correct bit position of the start bit provided by
	 * the user.
	 * 
	 * @param iStartBit
	 *            The start bit of the signal
	 * @param iLen
	 *            The length of the signal
	 * @param iSizeof
	 *            The size of the complete frame
	 * @return The calculated position of the provided data
	 */
	public int getBitPositionForMotorolaSequential(int iStartBit, int iLen, int iSizeof) {
		// Calculate the absolute bit position
		return (iStartBit / 8) * 8 + (7 - (iStartBit % 8));
	}

	/**
	 * This method provides the calculation of the bit position depending on the
	 * Intel format, the start bit position and the length. The <b>DataFormat
	 * Intel</b> is calculated in a sequential row.<br>
	 * <br>
	 * Example:
	 * <ul>
	 * <li>Sequential: If you provide a start bit and the length, it calculates
	 * the correct bit position of the signal. The signal starts at the provided
	 * bit position and ends at (startbit + length-1), therefore it is going
	 * forwards in the message.</li>
	 * <li>Backward: It shows the correct bit position of the start bit and
	 * gives a negative length. So a zero in the network design is the same. It
	 * follows backwards in the message and the start bit is the MSB of the
	 * signal.</li>
	 * </ul>
	 * 
	 * @param iStartBit
	 *            The start bit of the signal
	 * @param iLen
	 *            The length of the signal
	 * @param iSizeof
	 *            The size of the complete frame
	 * @param bBackward
	 *            The presentation of the signal
	 * @return The calculated position of the provided data
	 */
	public int getBitPositionForIntel(int iStartBit, int iLen, int iSizeof, boolean bBackward) {
		// As for Motorola, only the backward branch reads iLen and iSizeof. The sequential result
		// uses the same formula as the Motorola sequential one.
		if (bBackward) {
			return getBitPositionForIntelBackward(iStartBit, iLen, iSizeof);
		} else {
			return getBitPositionForIntelSequential(iStartBit);
		}
	}

	/**
	 * This method calculates the bit position depending on the length, the
	 * start bit position and the <b>Intel</b> format. It calculates and shows
	 * the correct bit position of the start bit and gives a negative length. So
	 * a zero in the network design is the same. The signal follows backwards in
	 * the message and the start bit is the MSB.
	 * 
	 * @param iStartBit
	 *            The start bit of the signal
	 * @param iLen
	 *            The length of the signal
	 * @param iSizeof
	 *            The size of the complete frame
	 * @return The calculated position of the provided data
	 */
	public int getBitPositionForIntelBackward(int iStartBit, int iLen, int iSizeof) {
		// The resolved position keeps its bit index and has its byte mirrored in a frame of
		// iSizeof bytes: start 3, length 12, size 8 resolves to 8, then (8-1-1)*8 + 0 = 48.
		int iBitPosition = resolveIntelBackwardBit(iStartBit, iLen);
		// Calculate the absolute bit position
		return (iSizeof - 1 - (iBitPosition / 8)) * 8 + (iBitPosition % 8);
	}

	/**
	 * This method calculates the bit position depending on the length, the
	 * start bit position and the <b>Intel</b> format. In this sequential format
	 * the method shows the correct bit position of the start bit provided by the
	 * user.
	 * 
	 * @param iStartBit
	 *            The start bit of the signal
	 * 
	 * @return The calculated position of the provided data
	 */
	public int getBitPositionForIntelSequential(int iStartBit) {
		// Calculate the absolute bit position
		return (iStartBit / 8) * 8 + (7 - (iStartBit % 8));
	}

	/**
	 * Resolves the bit position of the start bit in the backward Intel format.
	 * 
	 * @param iStartBit
	 *            The start bit of the signal
	 * @param iLen
	 *            The length of the signal
	 * @return the bit pos in the backward format.
	 */
	private int resolveIntelBackwardBit(int iStartBit, int iLen) {
		// Bits available in the byte of the start bit
		int iBitPosition = abs(iStartBit);
		int leftLen = abs(iLen);
		// Bits from bit 0 up to the start bit inside its byte, 1 to 8; bit 7 gives 8 rather than
		// 0.
		int iRest = ((iBitPosition + 1) % 8) == 0 ? 8 : ((iBitPosition + 1) % 8);
		// If the signal fits in the start byte, step down to its lowest bit. Otherwise stop at bit
		// 0 of that byte and carry the remaining length into the loop.
		if (iRest >= iLen) {
			iBitPosition = abs(iStartBit) - (iLen - 1);
			leftLen = leftLen - iLen;
		} else {
			iBitPosition = abs(iStartBit) - (iRest - 1);
			leftLen = leftLen - iRest;
		}

		// Calculate bitposition
		// more to the left!
		while (leftLen > 0) {
			int iSetRest = 0;
			int iFullBytes = leftLen / 8;
			int iAddBytes = leftLen % 8;
			if (iFullBytes > 0) {
				iSetRest = 8;
			} else {
				iSetRest = iAddBytes;
			}
			leftLen = leftLen - iSetRest;
			// Each pass moves to the next byte and up by 8 minus the bits taken, so a full byte
			// lands on its bit 0. Start 3, length 12: 4 bits leave 0, then 8 bits give 8.
			iBitPosition = iBitPosition + 16;
			iBitPosition = iBitPosition - iSetRest;
		}
		return iBitPosition;
	}

	/**
	 * Same results as Math.abs, including Integer.MIN_VALUE, which stays negative.
	 */
	private int abs(int iValue) {
		int iReturn = 0;
		if (iValue >= 0) {
			iReturn = iValue;
		} else {
			iReturn = -iValue;
		}
		return iReturn;
	}

}
