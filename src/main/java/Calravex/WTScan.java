package Calravex;

import java.io.File;
import java.net.URL;
import java.net.URLDecoder;

import javax.xml.parsers.DocumentBuilderFactory;

import tools.CALRAVEXPrinterService;

/**
 * Static JNI bindings into libWTScan.so, which the static block below loads. Per the method docs,
 * most calls return 0 on success and a code such as 2 or 99 on failure. Values a call reports back
 * come through the array or MY_IMAGE passed in, so the caller allocates that holder before the
 * call. Paths, serials and config names are passed as byte arrays rather than Strings.
 */
public class WTScan
{
    /**
     * Runs once, when the class is first used, so the library is loaded before any native method
     * can be called.
     */
    static
    {
        try
        {
            // System.load needs an absolute file path. This relies on getPath() ending with a
            // separator; for example "/opt/app/" becomes
            // "/opt/app/scannerwitek/appbin/libWTScan.so". An empty result from getPath() gives a
            // relative path instead. A load failure raises UnsatisfiedLinkError, which is an
            // Error, so catch(Exception) does not handle it.
            System.load(getPath().toString() + "scannerwitek/appbin/libWTScan.so");
        }
        catch(Exception e)
        {
        }
    }
    
    /**
     * Returns the folder holding the code source of CALRAVEXPrinterService, with a trailing
     * separator. For ".../lib/app.jar" that is ".../lib/". If that lookup fails, it uses the
     * canonical working directory. Any other failure is printed and the method returns "".
     */
    public static String getPath()
    {
    	DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        String folder = "";
        try
        {
            // The builder is discarded. If creating it throws, control jumps to the outer catch
            // and the method returns "".
            dbf.newDocumentBuilder();
            // For a jar this is the jar file's URL. For a class directory it is the directory
            // itself, so the parent taken below is one level above it.
            URL url = CALRAVEXPrinterService.class.getProtectionDomain().getCodeSource().getLocation();
            try
            {
                // Decodes percent escapes such as "%20" into a space so File gets the real path.
                // A '+' is escaped first so URLDecoder keeps it as a plus sign.
                String jarPath = URLDecoder.decode(url.getFile().replace("+", "%2B"), "UTF-8");
                // A location without a parent makes getParentFile() return null. The resulting
                // exception is caught below and triggers the working-directory fallback.
                String parentPath = new File(jarPath).getParentFile().getPath();
                // The trailing separator lets callers append a relative name directly.
                parentPath += File.separator;
                return parentPath;
            }
            catch (Exception e)
            {
                // getCanonicalPath can throw IOException. That goes to the outer catch, and the
                // method then returns "".
                folder = new File(".").getCanonicalPath();
            }
            folder += File.separator;
            if (folder.isEmpty())
                throw new Exception("Error leyendo archivo de configuración, favor comuniquese con la Central");
        }
        catch (Exception ex)
        {            
            // The failure is only printed, so callers must cope with an empty path.
            ex.printStackTrace();
        }
    	return folder;
    }
    
    /**
     * Makes connection with device
     * 
     * @return - 0. success 
     * - -1. Device ID mismatch 
     * - -2. USB libUSB_Error code.
     * - -3. Master Firmware Reload Failed 
     * - -4. MB firmware reload failed 
     * - -5. Device Open failed 
     * - -6. Device claim interface falied 
     * - -7. Loading Firmware data file falied 
     * - -8. CyFx2LoadFirmware error reloading Firmware data 
     * - 1. Master device is alive and ready to receive commands 
     * - 2. MB device is alive and ready to receive commands 
     * - 99. Error allocating temporary buffer memory 
     * - 101. Firmware data file onto master device failed 
     * - 102. MB device reset failed 
     * - 103. Writing firmware data file onto MB device is failed 
     */
	public native static int DeviceOpen();
    
	/**
	 * Device Close
	 * 
	 * @return - 0. success 
	 */
	public native static int DeviceClose();
    
	/**
	 * Get Device Class Type
	 * 
	 * @param baDeviceClassType
	 *  - [0] 1. check OK
	 *  - [0] 2. not connected
	 */
	public native static void GetDeviceType(int[] baDeviceClassType);
    
	/**
	 * Check Device Exist
	 * 
	 * @return
	 *  - 1. check OK
	 *  - 2. not connected
	 */
	public native static int IsDevice();
    
	/**
	 * Library Version
	 * 
	 * @return The version information of the Driver.
	 */
	public native static byte[] GetLibVer();
    
	/**
	 * Scanner on
	 * 
	 * @return 0. Success
	 */
	public native static int ScannerOn();
    
	/**
	 * Scanner off
	 * 
	 * @return 0. Success
	 */
	public native static int ScannerOff();
    
	/**
	 * USB speed checking
	 * 
	 * @param USBSpeed
	 *  - 1. USB 1.1
	 *  - 2. USB 2.0
	 *  - 3. USB 3.0
	 *  - 4. USB 3.0 Super Speed
	 *  - 5. Reserved 
	 * @return 0. success 
	 * - 99. failed
	 */
	public native static int GetUSBSpeed(byte[] USBSpeed);
    
	/**
	 * Status
	 *  
	 * @param pMyStatus - Long type, Returns device condition value. 
	 *  
	 * @return 0. success
	 */
	public native static int GetStatus(int[] pMyStatus);
    
	/**
	 * Paper
	 * 
	 * @param pMyPaper - My paper status, Returns if paper is presented. 
	 * 
	 * @return 0. success 
	 * - 2. Failed
	 * -  SET_SCAN_POSITION 90. Device setup is failed
	 */
	public native static int IsPaper(int[] pMyPaper);

	/**
	 * Read Serial Number
	 * 
	 * @param pszSerial Serial Number. Format + ‘-‘ Hangul SCAN IS TOP BOTTOM Writes in order.
	 * 
	 * @return 0. success 
	 * @return 99. failed
	 */
	public native static int GetSerial(byte[] pszSerial);

	/**
	 * Version information reading
	 * 
	 * @param ppVer version information.
	 * 
	 * @return 0. success 
	 * - 2. failed
	 */
	public native static int GetFirmwareVersion(short[] ppVer);

	/**
	 * Read Major version information.
	 * 
	 * @param usMajorVer Major Version
	 * 
	 * @return 0. success 
	 * - 2. failed
	 */
	public native static int GetFirmwareMajorVersion(byte[] usMajorVer);
	
	/**
	 * Read Minor version information.
	 *  
	 * @param usMinorVer Minor Version
	 * 
	 * @return 0. success 
	 * - 2. failed
	 */
	public native static int GetFirmwareMinorVersion(byte[] usMinorVer);

	/**
	 * Firmware Update.
	 * 
	 * @param pDirPath
	 *  - ex) “/home/pi/update/firmware/C400_F2040.img”
	 * 
	 * @return 0. success 
	 * - 2. failed
	 */
	public native static int FirmwareUpdate(byte[] pDirPath);

	/**
	 * Restart (reset) 
	 * 
	 * @return 0. success
	 */
	public native static int Reset();
    
	/**
	 * Turn on LED (green)
	 * 
	 * @return 0. success 
	 * - 2. failed
	 */
	public native static int LEDOn();
    
	/**
	 * Turn off LED (green)
	 * 
	 * @return 0. success 
	 * - 2. failed
	 */
	public native static int LEDOff();
    
	/**
	 * Reading LED status
	 * 
	 * @param sLedStatus LED Status. 
	 * - 0: LED off 
	 * - 1: LED on
	 * 
	 * @return 0. success 
	 * - 2. failed
	 */
	public native static int LEDStatus(byte[] sLedStatus);

	/**
	 * Start system correction
	 * 
	 * @param nType
	 *  - 1. Start Scan Calibration (Calibration Steps: 0 -> 10 -> 30 -> 50)
	 *  - 2. Start Document Sensor Calibration (Calibration Steps: 0 -> 60 -> 70 -> 90 -> End)
	 * 
	 * @return 0. success 
	 * - 2. failed  
	 * - SET_SCAN_POSITION 90. Device setup is failed 
	 * - WRITE_DATA_IN_MBL 90. Device setup is failed
	 */
	public native static int Calibration(int nType);

	/**
	 * Set line size (single line)
	 * 
	 * @param dwSize Bit depth: 1. 8 bit, 2. 24 bit 
	 * 
	 * @return 0. success 
	 * @return 2. unsupported value
	 */
	public native static int SetPixelDataSize(int dwSize);

	/**
	 * Read configured line size
	 * 
	 * @param dwSize Bit depth: 1. 8 bit, 2. 24 bit 
	 * 
	 * @return 0. success
	 */
	public native static int GetPixelDataSize(int[] dwSize);

	/**
	 * Setup Scan resolution. 
	 * 
	 * @param dwDPI resolution value (DPI).
	 *  - Please refer to the list of product resolution value.
	 * 
	 * @return 0. success
	 */
	public native static int SetImageDPI(int dwDPI);

	/**
	 * Resolution value imposed 
	 * 
	 * @param dwDPI Resolution value (DPI)
	 * 
	 * @return 0. success
	 */
	public native static int GetImageDPI(int[] dwDPI);

	/**
	 * Setting max scan line. (800 limitation）
	 * 
	 * @param nLineNumber Maximum number of scanned line 10 ~ 800
	 * 
	 * @return 0. success 
	 * - 2. failed  
	 * - 90. wrong line size
	 */
	public native static int SetLineNumber(int nLineNumber);

	/**
	 * read Line number
	 * 
	 * @param nLineNumber maximum Number of scanned line number
	 * 
	 * @return 0. success
	 */
	public native static int GetLineNumber(int[] nLineNumber);

	/**
	 * Scanner Roller setup for printed white paper case
	 * 
	 * @param nHold
	 *  - 0. use hold (default value)
	 *  - 1. do hold
	 * 
	 * @return 0. success 
	 * - 2. failed 
	 * - 99. Setting Scanner Roller Failed
	 */
	public native static int SetUseHold(int nHold);

	/**
	 * Read Scanner Roller setup for printed white paper case.
	 * 
	 * @param nHold
	 *  - 0. use hold (default value)
	 *  - 1. do hold
	 * 
	 * @return 0. success
	 */
	public native static int GetUseHold(int[] nHold);

	/**
	 * USB Speed selection
	 * 
	 * @param USBSpeed
	 *  - 1. USB 2.0 
	 *  - 2. USB 3.0
	 * @param nCount optimization number
	 * 
	 * @return 0. success 
	 * - 2. failed 
	 * - 96. USBSpeed select error 
	 * - 97. optimization number exceeding maximum
	 */
	public native static int SetUseOption(int USBSpeed, int nCount);

	/**
	 * Scan BMP capture used
	 * 
	 * @param pBMPFile BMP buffer pointer value that is 2mb bytes.
	 *  - [0]: Width(HiByte), [1]: Width(LoByte)  
	 *  - [2]: Height(HiByte), [3]: Height(LoByte)  
	 *  - [4]: Planes(HiByte), [5]: Planes(LoByte)  
	 *  - [6]: BitsPerPixel(HiByte) [7]: BitsPerPixel(LoByte)
	 *  - Refer to RGB DATA after [13] of Index of accepted array pBMPFile.
	 * 
	 * @return 0. success 
	 * - 99. BMP scan failed
	 */
	public native static int Scan(byte[] pBMPFile);

	/**
	 * Scan Image capture. 
	 * 
	 * @param outImage OUT - nWidth, nHeight, nPxlFmt, pBuf.
	 * 
	 * @return 0. success
	 */
	public native static int ScanBuf(MY_IMAGE outImage);

	/**
	 * Scan image capture. 
	 * 
	 * @param inImage IN - nWidth, nHeight, nPxlFmt, pBuf.
	 * @param outImage OUT - nWidth, nHeight, nPxlFmt, pBuf.
	 * @param scanResolution Capture image resolution.
	 *  - 0. used default scanner resolution 
	 *  - 1. used ppm200 resolution 
	 *  - 2. used ppm300 resolution
	 * 
	 * @return 0. success
	 */
	public native static int ScanSelectBuf(MY_IMAGE inImage, MY_IMAGE outImage, int scanResolution);

	/**
	 * Save captured image. 
	 * 
	 * @param szBMPPath File created pathword. Ex) “/home/pi/CALRAVEX/LogData/20160131/2016-01-31_14.:.:20_0000_FR.bmp”
	 * @param pImage pData pointer value.
	 * @param scanResolution Capture image resolution. 
	 *  - 0. used default scanner resolution 
	 *  - 1. used ppm200 resolution 
	 *  - 2. used ppm300 resolution
	 * 
	 * @return 0. success 
	 * - 99. File creation failed
	 */
	public native static int SaveBMP(byte[] szBMPPath, MY_IMAGE pImage, int scanResolution);

	/**
	 * Document sensor input direction changes.
	 * 
	 * @param nMotorDir
	 *  - 0x00000001. Scanning ahead of a document input direction. 
	 *  - 0x00000002. reverse Document input direction
	 * 
	 * @return 0. nMotorDir value check failed.
	 */
	public native static int SetMotorDir(int nMotorDir);

	/**
	 * Readding Document sensor input direction value. 
	 * 
	 * @param nMotorDir
	 *  - 0x00000001. Scanning ahead of a document input direction. 
	 *  - 0x00000002. reverse Document input direction
	 * 
	 * @return 0. success
	 */
	public native static int GetMotorDir(int[] nMotorDir);

	/**
	 * Start motor rotation.
	 * 
	 * @return 0. success 
	 * - 2. failed 
	 * - 99. Motor Start failed
	 */
	public native static int MotorStart();

	/**
	 * Stop motor rotation.
	 * 
	 * @return 0. success 
	 * - 2. failed 
	 * - 99. Motor Stop failed
	 */
	public native static int MotorStop();

	/**
	 * Start motor eject.
	 * 
	 * @param Timeout motor eject time. 1 ~ 99(seconds).
	 * 
	 * @return 0. success  
	 * - 99. Eject failed 
	 */
	public native static int Eject(int Timeout);

	/**
	 * Start motor reject.
	 * 
	 * @param Timeout motor reject time. 1 ~ 99(seconds).
	 * 		  - If called within 50ms after SCAN ACTION returns 110 
	 *        (Reject task 5 seconds, counting task).
	 *  	  - next scanning task, the SCAN ACTION will return 106 
	 *        (reject task started). 
	 *		  - In this case, Director Sensor needs to be checked by 
	 *        UsbLibService loop, and return 107. 
	 *  	  - In other cases, return 100
	 *
	 * @return 0. success  
	 * - 99. Reject failed 
	 */
	public native static int Reject(int Timeout);
    
	/**
	 * Thermal Up.
	 * 
	 * @return 0. success 
	 * - 2. failed 
	 */
	public native static int TPHUp();
    
	/**
	 * Thermal Down.
	 * 
	 * @return 0. success 
	 * - 2. failed 
	 */
	public native static int TPHDown();
	
	/**
	 * Main Print (number of line).
	 * 
	 * @param nCopy copy number
	 * @param nSkipFeedLine skip feed line
	 * 
	 * @return 0. success
	 */
	public native static int TPHPrint(int nCopy, int nSkipFeedLine);

	/**
	 * Transfer the file before Print (thermal capture size: 840 * Width * 5(16byte). 
	 * 
	 * @param pBMPFile data buffer to send.
	 * @param nSize total bytes to send.
	 * 
	 * @return 0. success 
	 * @return Other error values
	 */
	public native static int TPHSaveData(byte[] pBMPFile, int nSize); 

	/**
	 * Thermal Print Position saved space initialized
	 * 
	 * @return 0. success
	 */
	public native static int SetTPHPrintLineClear();

	/**
	 * Set print charge for print function.
	 * 
	 * @param Y Save Y position parameter.
	 * @param cPrintStr Character array to print.
	 * 
	 * @return 0. success 
	 * @return 2. not success
	 */
	public native static int SetTPHString(int Y, byte[] cPrintStr);

	/**
	 * Main Print (number of line)
	 * 
	 * @param nCopy copy number (about copy number - not support it)
	 * 
	 * @return 0. success
	 */
	public native static int TPHPrintString(int nCopy);

	/**
	 * system runs the configuration file 
	 * 
	 * @param pszConfigFileName Configuration file name.
	 * 
	 * @return 0. success 
	 * - 99. load configuration failed
	 */
	public native static int SetConfig(byte[] pszConfigFileName);

	/**
	 * Get Recognition library ver
	 * 
	 * @return result onverting value.
	 *  - [0]: MAJOR, [1]: MINOR, [2]: SPL  
	 *  - [3]: 0 1. Lib Create OK, 0. Create Fail  
	 *  - [4]:  1. DataTabel Load OK, 0. DataTabe Fail  
	 *  - [5]: 1. DriverTable Load OK, 0. DriverTable Fail 
	 */
	public native static byte[] GetOMRVer();

	/**
	 * Changing OMR threshold value  
	 * 
	 * @param nThreshold OMR Threshold value 0 ~ 255.
	 * 
	 * @return 0. success
	 */
	public native static int SetThreshold(int nThreshold);

	/**
	 * File save and OMR 
	 * 
	 * @param szBMPPath Image Path.
	 * @param nBoundaryValue Changing BIT_VALUE, Boundary values.
	 * @param pImageResult the return result value.
	 * @param pSize return result buffer size.
	 * @param nMaxCount result value max index.
	 * @param pStatus return OMR results correction status of each value.
	 * 
	 * @return 0. success
	 */
	public native static int ResultFile(byte[] szBMPPath, int nBoundaryValue, byte[] pImageResult, int[] pSize, int[] nMaxCount, int[] pStatus);

	/**
	 * OMR proceeding results forwarding 
	 * 
	 * @param pImage Pointer of the image.
	 * @param nBoundaryValue Changing BIT_VALUE, Boundary values.
	 * @param pImageResult return result buffer.
	 * @param pSize return result buffer size.
	 * @param nMaxCount result value max index.
	 * @param pStatus return OMR results correction status of each value.
	 * 
	 * @return 0. success 
	 * @return Other error values
	 */
	public native static int ResultBuf(MY_IMAGE pImage, int nBoundaryValue, byte[] pImageResult, int[] pSize, int[] nMaxCount, int[] pStatus);

	/**
	 * Take Result list
	 * 
	 * @param nReadPos OMR mark sorting order.
	 * @param pBuf value area (digit) which you want to receive. 
	 * @param pMarkPos the result values.
	 * 
	 * @return 0. success
	 */
	public native static int GetResultData(int nReadPos, byte[] pBuf, int[] pMarkPos);

	/**
	 * set barcode value
	 * 
	 * @param nCodeType barcode type.
	 * 
	 * @return 0. success
	 */
	public native static int SetBarcodeType(int nCodeType);

	/**
	 * Bar code processing results transfer
	 * 
	 * @param pImage Pointer of the image.
	 * @param pSize Bar code size.
	 * 
	 * @return 0. success
	 */
	public native static int ResultBarcodeBuf(MY_IMAGE pImage, int[] pSize);
	
	/**
	 * bar code file store and processing result transfer
	 * 
	 * @param szBMPPath Image Path.
	 * @param pSize Bar code size.
	 * 
	 * @return 0. success
	 */
	public native static int ResultBarcode(byte[] szBMPPath, int[] pSize);

	/**
	 * barcode specific digit value extraction 
	 * 
	 * @param nCodeNum list number.
	 * @param pCode return value.
	 * @param pType return barcode type value.
	 * @param pBuf return barcode value.
	 * 
	 * @return 0. success
	 */
	public native static int GetBarcodeData(int nCodeNum, byte[] pCode, byte[] pType, byte[] pBuf);
}
