/*
 * STAND-IN: the dongle licence API that almeRel.CodeMeterAccess calls cannot be had here, nor its
 * licence server. This stand-in has only the calls and types that CodeMeterAccess uses, and it is a
 * licence server that always refuses: cmAccess gives no handle, every call on a handle fails, and
 * the last error code tells which of the two happened.
 */
package com.solvalor.cm;

public final class CodeMeter {

	/** Last error after cmAccess: the stand-in grants no licence. */
	public static final int STANDIN_ACCESS_REFUSED = 900;

	/** Last error after a call on a handle: the stand-in never hands one out. */
	public static final int STANDIN_NO_HANDLE = 901;

	private static volatile int lastErrorCode = 0;

	private CodeMeter() {
	}

	public static class CMACCESS {
		public long ctrl;
		public long firmCode;
		public long productCode;
	}

	public static class CMBASECRYPT {
		public long ctrl;
		public long keyExtType;
		public int featureCode;
		public long crc;
	}

	public static class CMCRYPT {
		public CMBASECRYPT cmBaseCrypt = new CMBASECRYPT();
	}

	public static class CMTIME {
		public int year;
		public int month;
		public int day;
	}

	public static class CMBOXTIME {
		public CMTIME cmBoxTime = new CMTIME();
	}

	public static class CMENTRYDATA {
		public long ctrl;
		public byte[] data = new byte[0];
	}

	/** Always refuses: returns no handle (0). */
	public static long cmAccess(long accessMode, CMACCESS access) {
		lastErrorCode = STANDIN_ACCESS_REFUSED;
		return 0;
	}

	public static int cmRelease(long handle) {
		return failOnHandle();
	}

	public static int cmCrypt(long handle, long command, CMCRYPT crypt, byte[] data) {
		return failOnHandle();
	}

	/**
	 * All three arguments are ignored and data is never filled, whereas the real API writes the
	 * requested information into data for a valid handle.
	 */
	public static int cmGetInfo(long handle, long infoType, Object data) {
		return failOnHandle();
	}

	public static int cmGetLastErrorCode() {
		return lastErrorCode;
	}

	public static String cmGetLastErrorText() {
		switch (lastErrorCode) {
		case 0:
			return "no error"; //$NON-NLS-1$
		case STANDIN_ACCESS_REFUSED:
			return "licence refused: this is the stand-in licence server"; //$NON-NLS-1$
		default:
			return "no licence handle: this is the stand-in licence server"; //$NON-NLS-1$
		}
	}

	private static int failOnHandle() {
		lastErrorCode = STANDIN_NO_HANDLE;
		return 0;
	}
}
