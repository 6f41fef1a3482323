package Calravex;

/**
 * This class is use to Pass Height/Width/Color Format of Scanned Image to Java layer.
 */
public class MY_IMAGE
{
	/**
	 * Fields are public and mutable so the native scan calls can fill them in place.
	 */
	public int nWidth;
	public int nHeight;
	public int nPxlFmt;
	public byte[] pBuf;
}
