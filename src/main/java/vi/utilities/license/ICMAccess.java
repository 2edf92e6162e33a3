/*
 * open and encrypt report success as a boolean, with the details left to getLastErrorCode, as
 * HostJobsTest checks for a refused open.
 */
package vi.utilities.license;

import java.io.File;
import java.util.Calendar;

/**
 * Access to the licence dongle.
 */
public interface ICMAccess {

	File getWibuLibPath();

	boolean open(long cdFirmCode, long vi3FirmCode, long altProductCode, long buildNumber);

	boolean close();

	int getLastErrorCode();

	boolean encrypt(byte[] data, boolean encrypt);

	Calendar getBoxTime();

	byte[] getExpectedLibraryChecksum();
}
