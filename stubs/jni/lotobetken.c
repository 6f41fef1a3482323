/*
 * Stand-in for liblotobetKen.so, the library of the KEN scanner-printer (tools.KENPrinterService):
 * an idle device that starts with success, reads the ticket's barcode as standin.h says and prints
 * the payment/cancel stamp text it is given into the stamp file.
 */
#include <jni.h>
#if __has_include("tools_KENPrinterService.h")
#include "tools_KENPrinterService.h"
#endif
#include "standin.h"

static void print_text(JNIEnv *env, jstring text)
{
	const char *s;
	FILE *out;

	if (text == NULL)
		return;
	s = (*env)->GetStringUTFChars(env, text, NULL);
	out = standin_printout();
	if (out != NULL) {
		fputs(s, out);
		fclose(out);
	}
	(*env)->ReleaseStringUTFChars(env, text, s);
}

JNIEXPORT jint JNICALL Java_tools_KENPrinterService_fnInitScanner(JNIEnv *env, jobject self)
{
	return 0;
}

JNIEXPORT jstring JNICALL Java_tools_KENPrinterService_fnGetTicketBarcode(JNIEnv *env, jobject self)
{
	char code[256];

	standin_barcode(code, sizeof code);
	return (*env)->NewStringUTF(env, code);
}

JNIEXPORT void JNICALL Java_tools_KENPrinterService_fnPrintPaymentImage(JNIEnv *env, jobject self, jstring text)
{
	print_text(env, text);
}

JNIEXPORT void JNICALL Java_tools_KENPrinterService_fnPrintCancelImage(JNIEnv *env, jobject self, jstring text)
{
	print_text(env, text);
}

JNIEXPORT void JNICALL Java_tools_KENPrinterService_fnResetTicket(JNIEnv *env, jobject self)
{
}

JNIEXPORT void JNICALL Java_tools_KENPrinterService_fnStopScanner(JNIEnv *env, jobject self)
{
}

JNIEXPORT void JNICALL Java_tools_KENPrinterService_fnFinishScanner(JNIEnv *env, jobject self)
{
}

JNIEXPORT jint JNICALL Java_tools_KENPrinterService_fnStartScanner(JNIEnv *env, jobject self)
{
	return 0;
}
