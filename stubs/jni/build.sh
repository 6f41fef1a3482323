#!/bin/sh
# Builds the JNI stand-ins of the scanner-printers (see the .c files) into the folders, under the
# program's folder, that Calravex.WTScan, tools.KENPrinterService and tools.CustomPrinterService
# load them from. Run by the Maven build: build.sh <JDK folder> <program folder (target)>.
# The headers javac -h wrote into <program folder>/jni-headers check the signatures.
set -e
jdk="$1"
out="$2"
src=$(dirname "$0")

build() {
	mkdir -p "$(dirname "$out/$2")"
	gcc -shared -fPIC -Wall -I"$jdk/include" -I"$jdk/include/linux" -I"$out/jni-headers" \
		-o "$out/$2" "$src/$1"
}

build wtscan.c scannerwitek/appbin/libWTScan.so
build lotobetken.c scannerken/appbin/liblotobetKen.so
# scanner type 1 loads it from the program's folder, type 2 from scanner/bin
build lotobetcustom.c liblotobetCustom.so
mkdir -p "$out/scanner/bin"
cp "$out/liblotobetCustom.so" "$out/scanner/bin/liblotobetCustom.so"
