/*
 * Wraps the CodeMeter library behind ICMAccess. open obtains a license handle through
 * acquireHandle, which tries up to three firm and product code combinations, and keeps it in the
 * handle field. encrypt, getBoxTime and close reuse that field unchanged. close resets the field
 * to 0 whether or not the release succeeds, so a later open acquires a fresh handle. After each
 * library call, encrypt and readProductCodeEntry ask checkLastError for the last error code, which
 * logs it and returns true only for code 0.
 */
package almeRel;

import vellavex.commonresources.CommonResourcesPlugin;
import vellavex.log.Log;
import vellavex.utilities.fileaccess.FileUtil;

import com.solvalor.cm.CodeMeter;

import java.io.File;
import java.text.MessageFormat;
import java.util.Base64;
import java.util.Calendar;

import vi.utilities.license.ICMAccess;

/**
 * Access to Wibu's CodeMeter features.
 */
public class CodeMeterAccess implements ICMAccess {

	/**
	 * Zero means no handle is held. open acquires a handle only while this is zero, so repeated
	 * open calls reuse the same handle.
	 */
	private long handle = 0;

	public CodeMeterAccess() {
	}

	public File getWibuLibPath()
	{
		return FileUtil.getFile(CommonResourcesPlugin.getDefault().getBundle().getEntry(new String(new char[]{})));
	}

	public boolean open(long cdFirmCode, long vi3FirmCode, long altProductCode, long buildNumber) {

		// When a handle is already held, the codes passed here are ignored and true is returned
		// without calling the library.
		if (handle == 0) {

			handle = acquireHandle(cdFirmCode, vi3FirmCode, altProductCode, buildNumber);
			if (handle == 0) {
				return false;
			}

		}

		return true;

	}

	public boolean close()
	{
		int updateStatus = CodeMeter.cmRelease(handle);
		if (updateStatus == 0)
		{
			// release failed; the handle is dropped anyway
			handle = 0;
			return false;
		}
		handle = 0;
		return true;
	}

	/**
	 * Forwards to cmGetLastErrorCode().
	 */
	public int getLastErrorCode() {
		return CodeMeter.cmGetLastErrorCode();
	}

	public boolean encrypt(byte[] data, boolean encrypt)
	{
		long ctrl = 0;
		long cmKeyExtType = 0;
		int cmFeatureCode = 0;
		long cmCrc = 0;
		long cmHandle = handle;

		{
			// Reads the error code left by whatever library call ran last, so a pending error
			// aborts the operation before data is passed to cmCrypt.
			boolean nonFatalError = checkLastError(new String(new char[]{}));
			if (!nonFatalError)
			{
				return false;
			}
		}

		// Every base-crypt field stays zero; only the command number differs between encrypting
		// and decrypting.
		CodeMeter.CMCRYPT cmCrypt = new CodeMeter.CMCRYPT();
		cmCrypt.cmBaseCrypt.ctrl = ctrl;
		cmCrypt.cmBaseCrypt.keyExtType = cmKeyExtType;
		cmCrypt.cmBaseCrypt.featureCode = cmFeatureCode;
		cmCrypt.cmBaseCrypt.crc = cmCrc;
		long cmCmd;

		// crypt command: 8 encrypts, 9 decrypts
		if (encrypt)	{ cmCmd = 8L; }
		else			{ cmCmd = 9L; }

		// The return value is ignored; success is judged only by the last error code checked next.
		CodeMeter.cmCrypt(cmHandle, cmCmd, cmCrypt, data);

		{
			boolean nonFatalError = checkLastError(new String(new char[]{}));
			if (!nonFatalError)
			{
				return false;
			}
		}

		return true;
	}

	public Calendar getBoxTime() {
		CodeMeter.CMBOXTIME data = new CodeMeter.CMBOXTIME();
		// info type 3: box time
		CodeMeter.cmGetInfo(handle, 3L, data);
		CodeMeter.CMTIME boxTime = data.cmBoxTime;

		// The calendar starts at the current time and only year, month and day are replaced, so
		// the time-of-day fields keep their current local values.
		Calendar c = Calendar.getInstance();
		c.set(boxTime.year, boxTime.month, boxTime.day);

		return c;
	}

	/**
	 * Stops at the first non-zero handle. It tries the first firm code with buildNumber, then the
	 * second firm code with buildNumber, then the second firm code with altProductCode. The last
	 * handle is kept only if its stored entry equals buildNumber as text; for example, buildNumber
	 * 42 needs the entry text "42".
	 */
	private long acquireHandle(long cdFirmCode, long vi3FirmCode, long altProductCode, long buildNumber)	{

		long cmHandle = 0;

		// First try the first firm code
		CodeMeter.CMACCESS access = new CodeMeter.CMACCESS();
		// The same access object is reused by all three attempts, so this control bit applies to
		// each of them.
		access.ctrl |= 0x100L;

		access.firmCode = cdFirmCode;
		access.productCode = buildNumber;
		cmHandle = CodeMeter.cmAccess(0, access);

		// Fall back to the second firm code
		if (cmHandle == 0) {
			access.firmCode = vi3FirmCode;
			access.productCode = buildNumber;
			cmHandle = CodeMeter.cmAccess(0, access);
		}

		// Fall back to the alternative product code
		if (cmHandle == 0) {
			access.firmCode = vi3FirmCode;
			access.productCode = altProductCode;
			cmHandle = CodeMeter.cmAccess(0, access);

			// reject build-number mismatch on the stored entry
			if (cmHandle != 0) {
				String productCode = readProductCodeEntry(cmHandle);
				// A null entry also fails equals, so a missing entry is treated like a mismatch
				// and the handle is released.
				if (!String.valueOf(buildNumber).equals(productCode)) {
					CodeMeter.cmRelease(cmHandle);
					cmHandle = 0;
				}
			}
		}

		return cmHandle;
	}

	private String readProductCodeEntry(long handle) {
		// info type 4: entry list
		int byteSize = CodeMeter.cmGetInfo(handle, 4L, new CodeMeter.CMENTRYDATA[0]);
		if (byteSize == 0) {
			checkLastError(new String(new char[]{}));
			return null;
		}

		CodeMeter.CMENTRYDATA[] entryList = new CodeMeter.CMENTRYDATA[byteSize];
		CodeMeter.cmGetInfo(handle, 4L, entryList);

		for (CodeMeter.CMENTRYDATA entry : entryList) {
			// The entry id sits above bit 16 of ctrl; for example ctrl 0xFA0000 shifts to 0xFA,
			// which is 250.
			int entryid = (int) (entry.ctrl >> 16);
			if (entryid == 250) {
				String value = new String(entry.data);
				return value;
			}
		}

		// Reached when no entry carries id 250.
		return null;

	}

	public byte[] getExpectedLibraryChecksum() {
		String packedHash = "";
		Base64.Decoder hashDec = Base64.getDecoder();
		// Decodes the embedded Base64 text on every call, so each caller gets its own array.
		byte[] hash = hashDec.decode(packedHash);
		return hash;
	}

	/**
	 * Returns true only for error code 0. Each listed code and any other non-zero code logs a line
	 * starting with callIdentification; the default case adds the library's error text through
	 * MessageFormat.
	 */
	private boolean checkLastError(final String callIdentification) {
		int result = CodeMeter.cmGetLastErrorCode();
		switch (result) {
			case 0 : {
				// no error
				return true;
			}
			case 16 :
			{
				Log.printInfoText(callIdentification + new String(new char[]{}));
				break;
			}
			case 17 :
			{
				Log.printInfoText(callIdentification + new String(new char[]{}));
				break;
			}
			case 106 :
			{
				Log.printInfoText(callIdentification + new String(new char[]{}));
				break;
			}
			case 201 :
			{
				Log.printInfoText(callIdentification + new String(new char[]{}));
				break;
			}
			case 200 :
			{
				Log.printInfoText(callIdentification + new String(new char[]{}));
				break;
			}
			case 203 :
			{
				Log.printInfoText(callIdentification + new String(new char[]{}));
				break;
			}
			default : {
				String errorText = CodeMeter.cmGetLastErrorText();
				String formatCodemeterErrorLiteral = new String(new char[]{});
				Log.printInfoText(MessageFormat.format(formatCodemeterErrorLiteral, callIdentification, errorText));
			}
		}
		// Every non-zero code ends here, because each case breaks and the default case falls
		// through.
		return false;
	}

}
