/*
 * Shared part of the JNI stand-ins for the scanner-printers (no device here): the ticket lying in
 * the scanner is the first line of the file named by STANDIN_SCAN_FILE, and whatever the device
 * prints (stamps, images) is appended to the file named by STANDIN_STAMP_FILE.
 */
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

static const char *standin_file(const char *var, const char *fallback)
{
	const char *name = getenv(var);
	return name != NULL && *name ? name : fallback;
}

/* Barcode of the ticket in the scanner, "" when there is none. */
static void standin_barcode(char *code, size_t size)
{
	FILE *f = fopen(standin_file("STANDIN_SCAN_FILE", "/tmp/standin-scan.txt"), "r");
	code[0] = 0;
	if (f != NULL) {
		if (fgets(code, size, f) == NULL)
			code[0] = 0;
		fclose(f);
	}
	code[strcspn(code, "\r\n")] = 0;
}

/* The device's print-out, opened for appending. */
static FILE *standin_printout(void)
{
	return fopen(standin_file("STANDIN_STAMP_FILE", "/tmp/standin-stamps.txt"), "a");
}
