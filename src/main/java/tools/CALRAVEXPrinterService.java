/*
 * Drives a combined scanner and ticket printer through the API object shared in
 * EscanerHelper.scanAPI, keeping all device state in static fields. DeviceOpen (or
 * InitScanner/StartScanner) must succeed first, because it sets b_open, and Scan and Scanbetslip
 * return empty while b_open is false. Each scan reads the device status and lets StatusCheck set
 * b_paper. It then configures the device, writes the image to test.bmp and decodes either barcodes
 * or slip fields from it. GetTicketBarcode and GetBettingSlip poll those scans, and printing
 * splits text into lines for the print head before ejecting. The result buffers are static, so
 * every call reuses them.
 */
package tools;

import Calravex.MY_IMAGE;
import Calravex.WTScan;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.net.URLDecoder;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

public class CALRAVEXPrinterService {
	/**
	 * Return code of the latest API call, overwritten by each one; the checks treat 0 as success.
	 */
	static int ret;
	/**
	 * Set only after ScannerOn returns 0 or 3 inside DeviceOpen, and cleared by DeviceClose.
	 */
	public static boolean b_open = false;
	static boolean b_Scan = false;
	/**
	 * Written by StatusCheck and read immediately after it by the caller.
	 */
	static boolean b_paper = false;
	boolean b_timer = false;

	/**
	 * Scan decodes barcodes only when this equals 2.
	 */
	static int nIndex = 2;
	static int m_nBarcodeOption = 12291;	
	static int nWidth = 1728;
	static int nDPI = 200;
	static int nPixel = 8;
	static int nScanLines = 9999;
	static int nHold = 1;
	static int nEject = 0;
	static int nBrending = 1;
	static int nString = 1;
	static int nROMRAM = 0;

	/**
	 * Allocated once at class load as width times scan lines, 1728 * 9999 = 17,278,272 bytes, and
	 * attached to the image object of every scan.
	 */
	static byte[] pBuf = new byte[nWidth * nScanLines];
	/**
	 * Single-element arrays such as this one serve as out-parameters that the API fills.
	 */
	static int[] count = new int[1];
	/**
	 * Reused per result; the loops zero indexes 0 to 254 before each fetch.
	 */
	static byte[] data = new byte[256];
	static byte[] position = new byte[256];
	static byte[] type = new byte[256];
	static int[] p = new int[1];

	static byte[] slipid = new byte[256];
	static int[] totalrow = new int[1];
	static int[] totalcolumn = new int[1];

	static int status[] = new int[1];

	static Long VERSION_VALIDACIONPAPEL = 11996087L;

	/**
	 * Cached firmware version, where 0 means not read yet.
	 */
	static Long VERSION_ENMEMORIA=0L;

	/**
	 * Returns true without querying status when the version is below the threshold, which includes
	 * a version read that failed and left 0. Otherwise it returns true only when the status call
	 * succeeds and a paper bit is set.
	 */
	public static Boolean getIsPaperInScanner()
	{
		Boolean result = false;

		if (getVersion() < VERSION_VALIDACIONPAPEL)
		{
			System.out.println("version anterior");
			return true;
		}

		status[0]=0;
		ret = EscanerHelper.scanAPI.GetStatus(status);
		System.out.println("Se busco estatus");

		if(ret == 0){
			int value = status [0];
			StatusCheck(value);
			if (b_paper)
			{
				System.out.println("Se encontro el papel");
				return b_paper;
			}
		}
		return result;
	}
	
	/**
	 * The firmware call proceeds whatever DeviceOpen returned; the string's bytes are passed as
	 * is.
	 */
	public static Boolean SendFileFirmwareToScanner(String firmware)
	{
		DeviceOpen();
        
		ret = EscanerHelper.scanAPI.FirmwareUpdate(firmware.getBytes());
		if(ret == 0){
			System.out.println("se aplico");
			return true;
		}else{
			System.out.println("No se aplico");
			return false;
		}
	}

	/**
	 * Returns the directory holding this class's jar or class folder, with a trailing separator.
	 * Before decoding, '+' is escaped to %2B so that URLDecoder does not turn literal plus signs
	 * into spaces. If that fails, it falls back to the current working directory, and it returns
	 * "" if even that throws.
	 */
	public static String getPath() {

		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		DocumentBuilder builder = null;
		String path = "";
		try {
			builder = dbf.newDocumentBuilder();

			URL url =  CALRAVEXPrinterService.class.getProtectionDomain().getCodeSource().getLocation();
			String jarPath = null;
			try {
				jarPath = URLDecoder.decode(url.getFile().replace("+", "%2B"), "UTF-8");

				String parentPath = new File(jarPath).getParentFile().getPath();
				parentPath += File.separator;
				path = parentPath;

			} catch (Exception e) {
				path = new File(".").getCanonicalPath() + java.io.File.separator;
			}

			if(path.isEmpty())
				throw new Exception("Error leyendo archivo de configuración, favor comuniquese con la Central");
		} catch (Exception e1) {
			e1.printStackTrace();
		} 	

		return path;
	}
	
	/**
	 * Formats the major version as hex and the first minor byte as two hex digits, then parses the
	 * result as hex. For example, 0xB7 and 0x07 give "b707", which is 46855. The value is cached
	 * only when the major read succeeds.
	 */
	private static Long getVersion()
	{
		short ver1[] = new short[1];
		byte ver2[] = new byte[32];
		Long result = 0L;
		
		if (VERSION_ENMEMORIA == 0)
		{
			ret = EscanerHelper.scanAPI.GetFirmwareVersion(ver1);
			if( ret == 0 ){
				ret = EscanerHelper.scanAPI.GetFirmwareMinorVersion(ver2);
				String temp = String.format("%x%02x", ver1[0], ver2[0]);
				result = Long.parseLong(temp, 16);
				VERSION_ENMEMORIA = result;
			}
		}
		else
		{
			result = VERSION_ENMEMORIA;
		}

		return result;
	}

	/**
	 * Returns 0 on success or when already open and 1 on failure. It creates the API object on
	 * first use and accepts code 3 from either call as already opened. After opening it prints the
	 * firmware version without caching it.
	 */
	public static Integer DeviceOpen()
	{
		Integer result = 0;
		String status;
		if (EscanerHelper.scanAPI == null)
		{
			EscanerHelper.scanAPI = new WTScan();
		}

		if(b_open == true){
			status = "Device Opened already\n";
			return result;
		}

		ret = EscanerHelper.scanAPI.DeviceOpen();
		System.out.println("DeviceOpen: "+ret);

		if(ret != 0 && ret != 3){
			status = String.format("Device Open fail[%d]\n", ret);
			System.out.println(status);
			result = 1;
			return result;
		} else {
			ret = EscanerHelper.scanAPI.ScannerOn();
			if(ret != 0 && ret != 3){
				status = String.format("Scanner On fail[%d]\n", ret);
				System.out.println(status);
				result = 1;
				return result;
			}
			b_open = true;
			result = 0;

			if(ret == 3){
				status = "Device Opened already\n";
			}else{
				status = "Device Open Successed\n";
			}
			System.out.println(status);
		}

		short ver1[] = new short[1];
		byte ver2[] = new byte[32];
		ret = EscanerHelper.scanAPI.GetFirmwareVersion(ver1);
		if( ret == 0 ){
			ret = EscanerHelper.scanAPI.GetFirmwareMinorVersion(ver2);
			String temp = String.format("%x%02x", ver1[0], ver2[0]);
			long version = Long.parseLong(temp, 16);
			status = String.valueOf(version);
			System.out.println(status);
		}
		return result;
	}

	/**
	 * Ignores both return codes and always clears b_open, so the next DeviceOpen runs the full
	 * open sequence.
	 */
	public static void DeviceClose()
	{
		if (EscanerHelper.scanAPI == null)
		{
			EscanerHelper.scanAPI = new WTScan();
		}

		ret = EscanerHelper.scanAPI.ScannerOff();
		ret = EscanerHelper.scanAPI.DeviceClose();

		b_open = false;
		String status = "Device Closed\n";
		System.out.println(status);
	}

	/**
	 * Waits 3 seconds after the reset; an interruption is only logged.
	 */
	public void DeviceReset(){
		ret = EscanerHelper.scanAPI.Reset();

		String status = String.format("Device reset[%d]\n", ret);
		System.out.println(status);

		try {

			Thread.sleep(3000);
		} catch (InterruptedException ex) {
			System.out.println(ex.getMessage());
		}
	}

	/**
	 * The tested bits together form the mask 0x1F0. For example, status 0x24 has 0x20 set and
	 * gives true, while 0x0F gives false.
	 */
	public static void StatusCheck(int status)
	{
		b_paper = false;

		// any of these status bits means paper is present
		if((status & 0x00000010) != 0)
		{
			b_paper = true;
		}
		if((status & 0x00000020) != 0)
		{
			b_paper = true;
		}
		if((status & 0x00000040) != 0)
		{
			b_paper = true;
		}
		if((status & 0x00000080) != 0)
		{
			b_paper = true;
		}
		if((status & 0x00000100) != 0)
		{
			b_paper = true;
		}
	}

	/**
	 * Returns "" when the device is not open, the status call fails, no paper is present or
	 * SetConfig fails. Successful fields are each followed by "|", so "A" and "B" give "A|B|". A
	 * ResultFile failure returns a non-empty message, which makes GetBettingSlip stop polling.
	 */
	public static String Scanbetslip()
	{
		String result = "";
		MY_IMAGE img = new MY_IMAGE();

		if (b_open == false)
			return result;

		System.out.println("Comenzando a escanear");
		status[0]=0;
		ret = EscanerHelper.scanAPI.GetStatus(status);
		System.out.println("Se busco estatus");

		if(ret == 0){
			int value = status [0];

			StatusCheck(value);
			if (b_paper == false)
			{
				return result;
			}

			EscanerHelper.scanAPI.SetUseHold(nHold);
			EscanerHelper.scanAPI.SetPixelDataSize(nPixel);
			EscanerHelper.scanAPI.SetImageDPI(nDPI);
			System.out.println("2");
			img.nWidth = nWidth;
			img.nHeight = nScanLines;
			img.nPxlFmt = nPixel;
			img.pBuf = pBuf;

			if (img == null)
			{
				System.out.println("img null");
			}

			// Deletes any earlier image so the scan writes a fresh file in the working directory.
			String temp = "test.bmp";
			File ff = new File(temp);
			if(ff.exists()) {
				ff.delete();
				ff = null;
			}

			// null-terminated file name for the native call
			byte[] filename = new byte[temp.length()+1];
			// The last byte stays 0 because new arrays are zero-filled.
			System.arraycopy(temp.getBytes(), 0, filename, 0, temp.length());

			ret = EscanerHelper.scanAPI.Scan(filename);
			System.out.println("SaveBMP: "+ret);

			temp = String.format("%s", "ICE_SHOW.cfg");
			System.out.print(temp);
			byte[] cfg = new byte[temp.length()+1];
			System.arraycopy(temp.getBytes(), 0, cfg, 0, temp.length());
			ret = EscanerHelper.scanAPI.SetConfig(cfg);

			if(ret != 0){
				return result;
			}

			int nPercent = 4;
			ret = EscanerHelper.scanAPI.ResultFile(filename, nPercent, slipid, count, totalrow, totalcolumn);

			if(ret == 0){
				String mstrslipid;
				// trim strips the trailing zero chars left by the fixed-size buffer, since they
				// are below a space.
				mstrslipid = new String( slipid).trim();
				int icount = count[0];
				int itotalrow = totalrow[0];
				int itotalcolumn = totalcolumn[0];


				String slipData = "";
				for ( int i = 0; i < icount ; i++ )
				{
					for ( int j = 0; j < 255 ; j++ )
					{
						data[j] = (byte)0;
					}


					EscanerHelper.scanAPI.GetResultData(i, data, p );
					temp = new String( data ).trim();
					System.out.print("temp: "+temp);
					System.out.print("p[0]: "+p[0]);

					slipData += temp + "|";
				}
				result = slipData;
			}
			else{
				String slipData = String.format("Slip reading fail: %d\n", ret);
				result = slipData;
			}
		}

		return result;
	}

	/**
	 * Same status and scan steps as Scanbetslip. Decoded barcodes are concatenated with no
	 * separator, and the method returns "" when no barcode is found. GetTicketBarcode therefore
	 * keeps polling on any failure.
	 */
	public static String Scan()
	{
		String result = "";
		MY_IMAGE img = new MY_IMAGE();

		if (b_open == false)
			return result;

		System.out.println("Comenzando a escanear");
		status[0]=0;
		ret = EscanerHelper.scanAPI.GetStatus(status);
		System.out.println("Se busco estatus");
		if(ret == 0){

			int value = status [0];
			System.out.println("Estatus :"+ String.valueOf(value));
			StatusCheck(value);

			if (b_paper == false)
			{
				System.out.println("No papel ");
			}

			if (b_paper == false)
			{
				return result;
			}

			EscanerHelper.scanAPI.SetUseHold(nHold);
			EscanerHelper.scanAPI.SetPixelDataSize(nPixel);
			EscanerHelper.scanAPI.SetImageDPI(nDPI);
			System.out.println("2");
			img.nWidth = nWidth;
			img.nHeight = nScanLines;
			img.nPxlFmt = nPixel;
			img.pBuf = pBuf;

			if (img == null)
			{
				System.out.println("img null");
			}

			String temp = "test.bmp";
			File ff = new File(temp);
			if(ff.exists()) {
				ff.delete();
				ff = null;
			}

			// null-terminated file name for the native call
			byte[] filename = new byte[temp.length()+1];
			System.arraycopy(temp.getBytes(), 0, filename, 0, temp.length());

			ret = EscanerHelper.scanAPI.Scan(filename);
			System.out.println("SaveBMP: "+ret);

			if (nIndex == 2)
			{
				System.out.println("4");
				EscanerHelper.scanAPI.SetImageDPI(nDPI);
				System.out.println("5");
				EscanerHelper.scanAPI.SetBarcodeType(m_nBarcodeOption);
				System.out.println("6");
				count[0] = 0;
				ret = EscanerHelper.scanAPI.ResultBarcode(filename, count);
				System.out.println("7");

				if(ret == 0 && count[0] != 0){
					String mydata="";
					System.out.println("8");
					for ( int i = 0; i < count[0] ; i++ )
					{
						System.out.println("9");
						for ( int j = 0; j < 255 ; j++ )
						{

							data[j] = (byte)0;
							type[j] = (byte)0;
						}
						System.out.println("11");

						try
						{
							// An exception here is logged, and the zeroed buffer, which trims to
							// "", is still appended.
							EscanerHelper.scanAPI.GetBarcodeData(i, data, position, type );
						}
						catch(Exception ex)
						{
							System.out.println("ERROR_"+ex.getMessage());
						}

						mydata += new String( data).trim();
					}					

					result = mydata;
				}
				else
				{
					System.out.println("XX9");
					if (ret == 0)
					{
						String.format("Barcode reading count: %d\n", ret);
					}
					else
					{
						String.format("Barcode reading fail: %d\n", ret);
					}
					result = "";
					System.out.println("XX10");
				}
			}
		}
		return result;
	}

	/**
	 * split treats Tools.newLine as a regular expression. Each line goes to the printer line
	 * numbered from 1. With the current static flags, the string path is taken and the ticket is
	 * ejected whenever nHold is 1.
	 */
	private static void PrintTextToScanner(String dataToPrint){

		String lstDatos[] = new String[0];

		lstDatos = dataToPrint.split(Tools.newLine);

		Integer I = 0;
		if (nHold == 1)
		{
			if (nBrending == 1)
			{

				if (nString == 1)
				{
					EscanerHelper.scanAPI.SetTPHPrintLineClear();

					// printer lines are numbered from 1
					for(I =0;I< lstDatos.length ; I++){
						EscanerHelper.scanAPI.SetTPHString(I+1, lstDatos[I].toString().getBytes());
					}

					EscanerHelper.scanAPI.TPHPrintString(0);

				}
				else
				{
					EscanerHelper.scanAPI.TPHPrint(nROMRAM, 0);
				}
			}
			EscanerHelper.scanAPI.Eject(1);
		}		
	}

	/**
	 * InitScanner and StartScanner both just open the device, returning 0 or 1.
	 */
	public static int InitScanner() 
	{
		return DeviceOpen();
	}

	/**
	 * Returns immediately; the device stays open.
	 */
	public static void StopScanner() {
		return;
	}

	public static void FinishScanner() {
		DeviceClose();
	}

	public static int StartScanner() {
		return DeviceOpen();
	}

	/**
	 * Makes up to 200 Scan attempts with a 50 ms sleep after each, which adds up to 10 seconds of
	 * sleep plus scan time. It returns the first non-empty result. An UnsatisfiedLinkError, raised
	 * when the native library cannot be linked, or any other exception is logged, and the last
	 * result is returned.
	 */
	public static String GetTicketBarcode() throws Exception 
	{
		String result = "";
		Integer contador = 0;
		try
		{
			do
			{
				result = Scan();

				if(!result.isEmpty())
				{
					return result;
				}
				contador++;
				Thread.sleep(50);
			}
			while(contador !=200);			
		}
		catch(UnsatisfiedLinkError ex)
		{ 
			System.out.println("XX10" + ex.getMessage());
		}
		catch(Exception ex)
		{
			System.out.println("XX11" + ex.getMessage());
		}	

		return result;
	}	

	/**
	 * Same polling as GetTicketBarcode. A slip-reading failure message also ends the loop, because
	 * it is non-empty.
	 */
	public static String GetBettingSlip() throws Exception 
	{
		String result = "";
		Integer contador = 0;
		try
		{
			do
			{
				result = Scanbetslip();

				if(!result.isEmpty())
				{
					return result;
				}
				contador++;
				Thread.sleep(50);
			}
			while(contador !=200);			
		}
		catch(UnsatisfiedLinkError ex)
		{ 
			System.out.println("XX10" + ex.getMessage());
		}
		catch(Exception ex)
		{
			System.out.println("XX11" + ex.getMessage());
		}	

		return result;
	}		

	/**
	 * Keeps only letters and digits, so "AB-12 3" becomes "AB123".
	 */
	private static String cleanBarcode(String barcode)
	{
		String result = "";

		for(char ch : barcode.toCharArray())
			if(Character.isLetterOrDigit(ch))
				result += ch;

		return result;
	}

	/**
	 * Passes the ticket text, "/tmp/" and the serial to TextToBMP.getImageByte. The returned bytes
	 * are held only in a local, and an IOException is only printed.
	 */
	public static void PrintPaymentImageTest(String infoTicket,String serial)
	{
		byte[] pathImage = new byte[0];
		
		try {
			
			pathImage = TextToBMP.getImageByte(infoTicket, "/tmp/", serial);
			
		} catch (IOException e) {
			e.printStackTrace();
		}
	}	

	/**
	 * Printing errors are printed and not rethrown, so callers cannot tell whether the ticket
	 * printed.
	 */
	public static void PrintPaymentImage(String infoTicket,String serial)
	{
		String pathImage = "";
		
		try {
			
			PrintTextToScanner(infoTicket);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void PrintCancelImage(String infoTicket,String serial)
	{
		String pathImage = "";

		try {
			PrintTextToScanner(infoTicket);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns immediately without touching the device.
	 */
	public static void ResetTicket()
	{
		return;
	}

}
