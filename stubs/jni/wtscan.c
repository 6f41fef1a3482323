/*
 * Stand-in for libWTScan.so, the library of the CALRAVEX/WiTek scanner-printer (Calravex.WTScan):
 * an idle device answering 0 (success) to every call. Paper is present while there is a ticket to
 * scan (standin.h); its barcode is the one decoded from any scan. The lines set for the thermal
 * head are printed into the stamp file by TPHPrintString. Settings are kept and read back.
 */
#include <jni.h>
#if __has_include("Calravex_WTScan.h")
#include "Calravex_WTScan.h"
#endif
#include "standin.h"

#define LINES 100
#define LINE_SIZE 256

static char lines[LINES][LINE_SIZE];
static int line_count;
static jint pixel_size = 8, dpi = 200, line_number, hold, motor_dir, led;

static void set_int(JNIEnv *env, jintArray a, jint v)
{
	(*env)->SetIntArrayRegion(env, a, 0, 1, &v);
}

static void set_byte(JNIEnv *env, jbyteArray a, jbyte v)
{
	(*env)->SetByteArrayRegion(env, a, 0, 1, &v);
}

/* Copies a NUL-terminated text into a Java byte array, cut to fit with room for the NUL. */
static void set_text(JNIEnv *env, jbyteArray a, const char *text)
{
	jsize n = (jsize) strlen(text) + 1, size = (*env)->GetArrayLength(env, a);

	if (n > size)
		n = size;
	(*env)->SetByteArrayRegion(env, a, 0, n, (const jbyte *) text);
}

static jbyteArray new_text(JNIEnv *env, const char *text)
{
	jbyteArray a = (*env)->NewByteArray(env, (jsize) strlen(text));

	(*env)->SetByteArrayRegion(env, a, 0, (jsize) strlen(text), (const jbyte *) text);
	return a;
}

static int has_ticket(void)
{
	char code[LINE_SIZE];

	standin_barcode(code, sizeof code);
	return code[0] != 0;
}

JNIEXPORT jint JNICALL Java_Calravex_WTScan_DeviceOpen(JNIEnv *env, jclass cls) { return 0; }
JNIEXPORT jint JNICALL Java_Calravex_WTScan_DeviceClose(JNIEnv *env, jclass cls) { return 0; }
JNIEXPORT void JNICALL Java_Calravex_WTScan_GetDeviceType(JNIEnv *env, jclass cls, jintArray type) { set_int(env, type, 1); }
JNIEXPORT jint JNICALL Java_Calravex_WTScan_IsDevice(JNIEnv *env, jclass cls) { return 1; }
JNIEXPORT jbyteArray JNICALL Java_Calravex_WTScan_GetLibVer(JNIEnv *env, jclass cls) { return new_text(env, "1.0"); }
JNIEXPORT jint JNICALL Java_Calravex_WTScan_ScannerOn(JNIEnv *env, jclass cls) { return 0; }
JNIEXPORT jint JNICALL Java_Calravex_WTScan_ScannerOff(JNIEnv *env, jclass cls) { return 0; }
JNIEXPORT jint JNICALL Java_Calravex_WTScan_GetUSBSpeed(JNIEnv *env, jclass cls, jbyteArray speed) { set_byte(env, speed, 2); return 0; }

JNIEXPORT jint JNICALL Java_Calravex_WTScan_GetStatus(JNIEnv *env, jclass cls, jintArray status)
{
	set_int(env, status, has_ticket() ? 0x10 : 0);
	return 0;
}

JNIEXPORT jint JNICALL Java_Calravex_WTScan_IsPaper(JNIEnv *env, jclass cls, jintArray paper)
{
	set_int(env, paper, has_ticket());
	return 0;
}

JNIEXPORT jint JNICALL Java_Calravex_WTScan_GetSerial(JNIEnv *env, jclass cls, jbyteArray serial) { set_text(env, serial, "0000000001"); return 0; }

JNIEXPORT jint JNICALL Java_Calravex_WTScan_GetFirmwareVersion(JNIEnv *env, jclass cls, jshortArray ver)
{
	jshort v = 1;

	(*env)->SetShortArrayRegion(env, ver, 0, 1, &v);
	return 0;
}

JNIEXPORT jint JNICALL Java_Calravex_WTScan_GetFirmwareMajorVersion(JNIEnv *env, jclass cls, jbyteArray ver) { set_byte(env, ver, 1); return 0; }
JNIEXPORT jint JNICALL Java_Calravex_WTScan_GetFirmwareMinorVersion(JNIEnv *env, jclass cls, jbyteArray ver) { set_byte(env, ver, 0); return 0; }
JNIEXPORT jint JNICALL Java_Calravex_WTScan_FirmwareUpdate(JNIEnv *env, jclass cls, jbyteArray path) { return 0; }
JNIEXPORT jint JNICALL Java_Calravex_WTScan_Reset(JNIEnv *env, jclass cls) { return 0; }
JNIEXPORT jint JNICALL Java_Calravex_WTScan_LEDOn(JNIEnv *env, jclass cls) { led = 1; return 0; }
JNIEXPORT jint JNICALL Java_Calravex_WTScan_LEDOff(JNIEnv *env, jclass cls) { led = 0; return 0; }
JNIEXPORT jint JNICALL Java_Calravex_WTScan_LEDStatus(JNIEnv *env, jclass cls, jbyteArray status) { set_byte(env, status, (jbyte) led); return 0; }
JNIEXPORT jint JNICALL Java_Calravex_WTScan_Calibration(JNIEnv *env, jclass cls, jint type) { return 0; }
JNIEXPORT jint JNICALL Java_Calravex_WTScan_SetPixelDataSize(JNIEnv *env, jclass cls, jint size) { pixel_size = size; return 0; }
JNIEXPORT jint JNICALL Java_Calravex_WTScan_GetPixelDataSize(JNIEnv *env, jclass cls, jintArray size) { set_int(env, size, pixel_size); return 0; }
JNIEXPORT jint JNICALL Java_Calravex_WTScan_SetImageDPI(JNIEnv *env, jclass cls, jint value) { dpi = value; return 0; }
JNIEXPORT jint JNICALL Java_Calravex_WTScan_GetImageDPI(JNIEnv *env, jclass cls, jintArray value) { set_int(env, value, dpi); return 0; }
JNIEXPORT jint JNICALL Java_Calravex_WTScan_SetLineNumber(JNIEnv *env, jclass cls, jint value) { line_number = value; return 0; }
JNIEXPORT jint JNICALL Java_Calravex_WTScan_GetLineNumber(JNIEnv *env, jclass cls, jintArray value) { set_int(env, value, line_number); return 0; }
JNIEXPORT jint JNICALL Java_Calravex_WTScan_SetUseHold(JNIEnv *env, jclass cls, jint value) { hold = value; return 0; }
JNIEXPORT jint JNICALL Java_Calravex_WTScan_GetUseHold(JNIEnv *env, jclass cls, jintArray value) { set_int(env, value, hold); return 0; }
JNIEXPORT jint JNICALL Java_Calravex_WTScan_SetUseOption(JNIEnv *env, jclass cls, jint speed, jint count) { return 0; }
JNIEXPORT jint JNICALL Java_Calravex_WTScan_Scan(JNIEnv *env, jclass cls, jbyteArray file) { return 0; }
JNIEXPORT jint JNICALL Java_Calravex_WTScan_ScanBuf(JNIEnv *env, jclass cls, jobject image) { return 0; }
JNIEXPORT jint JNICALL Java_Calravex_WTScan_ScanSelectBuf(JNIEnv *env, jclass cls, jobject in, jobject out, jint resolution) { return 0; }
JNIEXPORT jint JNICALL Java_Calravex_WTScan_SaveBMP(JNIEnv *env, jclass cls, jbyteArray path, jobject image, jint resolution) { return 0; }
JNIEXPORT jint JNICALL Java_Calravex_WTScan_SetMotorDir(JNIEnv *env, jclass cls, jint value) { motor_dir = value; return 0; }
JNIEXPORT jint JNICALL Java_Calravex_WTScan_GetMotorDir(JNIEnv *env, jclass cls, jintArray value) { set_int(env, value, motor_dir); return 0; }
JNIEXPORT jint JNICALL Java_Calravex_WTScan_MotorStart(JNIEnv *env, jclass cls) { return 0; }
JNIEXPORT jint JNICALL Java_Calravex_WTScan_MotorStop(JNIEnv *env, jclass cls) { return 0; }
JNIEXPORT jint JNICALL Java_Calravex_WTScan_Eject(JNIEnv *env, jclass cls, jint timeout) { return 0; }
JNIEXPORT jint JNICALL Java_Calravex_WTScan_Reject(JNIEnv *env, jclass cls, jint timeout) { return 0; }
JNIEXPORT jint JNICALL Java_Calravex_WTScan_TPHUp(JNIEnv *env, jclass cls) { return 0; }
JNIEXPORT jint JNICALL Java_Calravex_WTScan_TPHDown(JNIEnv *env, jclass cls) { return 0; }
JNIEXPORT jint JNICALL Java_Calravex_WTScan_TPHPrint(JNIEnv *env, jclass cls, jint copies, jint skip) { return 0; }
JNIEXPORT jint JNICALL Java_Calravex_WTScan_TPHSaveData(JNIEnv *env, jclass cls, jbyteArray file, jint size) { return 0; }

JNIEXPORT jint JNICALL Java_Calravex_WTScan_SetTPHPrintLineClear(JNIEnv *env, jclass cls)
{
	line_count = 0;
	return 0;
}

/* Sets line y (from 1) of the text the thermal head prints next. */
JNIEXPORT jint JNICALL Java_Calravex_WTScan_SetTPHString(JNIEnv *env, jclass cls, jint y, jbyteArray text)
{
	jsize n = (*env)->GetArrayLength(env, text);

	if (y < 1 || y > LINES)
		return 2;
	if (n > LINE_SIZE - 1)
		n = LINE_SIZE - 1;
	while (line_count < y)
		lines[line_count++][0] = 0;
	(*env)->GetByteArrayRegion(env, text, 0, n, (jbyte *) lines[y - 1]);
	lines[y - 1][n] = 0;
	return 0;
}

JNIEXPORT jint JNICALL Java_Calravex_WTScan_TPHPrintString(JNIEnv *env, jclass cls, jint copies)
{
	FILE *out = standin_printout();
	int i;

	if (out == NULL)
		return 2;
	for (i = 0; i < line_count; i++)
		fprintf(out, "%s\n", lines[i]);
	fclose(out);
	return 0;
}

JNIEXPORT jint JNICALL Java_Calravex_WTScan_SetConfig(JNIEnv *env, jclass cls, jbyteArray file) { return 0; }
JNIEXPORT jbyteArray JNICALL Java_Calravex_WTScan_GetOMRVer(JNIEnv *env, jclass cls) { return new_text(env, "1.0"); }
JNIEXPORT jint JNICALL Java_Calravex_WTScan_SetThreshold(JNIEnv *env, jclass cls, jint value) { return 0; }

/* No bet slip is ever marked: the slip readers find no marks. */
JNIEXPORT jint JNICALL Java_Calravex_WTScan_ResultFile(JNIEnv *env, jclass cls, jbyteArray file, jint boundary, jbyteArray result, jintArray size, jintArray max, jintArray status)
{
	set_int(env, size, 0);
	return 0;
}

JNIEXPORT jint JNICALL Java_Calravex_WTScan_ResultBuf(JNIEnv *env, jclass cls, jobject image, jint boundary, jbyteArray result, jintArray size, jintArray max, jintArray status)
{
	set_int(env, size, 0);
	return 0;
}

JNIEXPORT jint JNICALL Java_Calravex_WTScan_GetResultData(JNIEnv *env, jclass cls, jint pos, jbyteArray buf, jintArray mark) { return 0; }
JNIEXPORT jint JNICALL Java_Calravex_WTScan_SetBarcodeType(JNIEnv *env, jclass cls, jint type) { return 0; }

/* The scanned ticket carries one barcode, the one in the scan file. */
JNIEXPORT jint JNICALL Java_Calravex_WTScan_ResultBarcodeBuf(JNIEnv *env, jclass cls, jobject image, jintArray size)
{
	set_int(env, size, has_ticket());
	return 0;
}

JNIEXPORT jint JNICALL Java_Calravex_WTScan_ResultBarcode(JNIEnv *env, jclass cls, jbyteArray file, jintArray size)
{
	set_int(env, size, has_ticket());
	return 0;
}

JNIEXPORT jint JNICALL Java_Calravex_WTScan_GetBarcodeData(JNIEnv *env, jclass cls, jint n, jbyteArray code, jbyteArray type, jbyteArray buf)
{
	char text[LINE_SIZE];

	standin_barcode(text, sizeof text);
	set_text(env, code, text);
	return 0;
}
