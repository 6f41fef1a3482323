/*
 * Stand-in for liblotobetCustom.so, the library of the Custom scanner-printer
 * (tools.CustomPrinterService): an idle device that reads the ticket's barcode as standin.h says
 * and prints the stamp file it is given (payticket.prn, cancelticket.prn) into the stamp file,
 * after a line naming it.
 */
#include <jni.h>
#if __has_include("tools_CustomPrinterService.h")
#include "tools_CustomPrinterService.h"
#endif
#include "standin.h"

static void print_file(JNIEnv *env, jstring path)
{
	const char *name;
	FILE *in, *out;
	char buf[4096];
	size_t n;

	if (path == NULL)
		return;
	name = (*env)->GetStringUTFChars(env, path, NULL);
	out = standin_printout();
	if (out != NULL) {
		fprintf(out, "%s\n", name);
		in = fopen(name, "rb");
		if (in != NULL) {
			while ((n = fread(buf, 1, sizeof buf, in)) > 0)
				fwrite(buf, 1, n, out);
			fclose(in);
		}
		fclose(out);
	}
	(*env)->ReleaseStringUTFChars(env, path, name);
}

JNIEXPORT void JNICALL Java_tools_CustomPrinterService_fnInitScanner(JNIEnv *env, jobject self)
{
}

JNIEXPORT jstring JNICALL Java_tools_CustomPrinterService_fnGetTicketBarcode(JNIEnv *env, jobject self)
{
	char code[256];

	standin_barcode(code, sizeof code);
	return (*env)->NewStringUTF(env, code);
}

JNIEXPORT void JNICALL Java_tools_CustomPrinterService_fnPrintPaymentImage(JNIEnv *env, jobject self, jstring path)
{
	print_file(env, path);
}

JNIEXPORT void JNICALL Java_tools_CustomPrinterService_fnPrintCancelImage(JNIEnv *env, jobject self, jstring path)
{
	print_file(env, path);
}

JNIEXPORT void JNICALL Java_tools_CustomPrinterService_fnResetTicket(JNIEnv *env, jobject self)
{
}
