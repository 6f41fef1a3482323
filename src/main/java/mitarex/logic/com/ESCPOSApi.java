package mitarex.logic.com;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;

/**
 * Turns an image (the receipt logos) into ESC/POS printer bytes. Each printImage call appends
 * one raster bit image command (GS v 0) to printOutput, which callers send to the printer.
 */
public class ESCPOSApi {

    public ByteArrayOutputStream printOutput = new ByteArrayOutputStream();

    /**
     * Dark pixels print as black dots: a pixel is black when it is not mostly transparent and its
     * luminance is below the middle grey. Rows are padded with white to whole bytes.
     */
    public void printImage(BufferedImage image) {
        int width = image.getWidth();
        int height = image.getHeight();
        int bytesPerRow = (width + 7) / 8;

        printOutput.write(0x1D);
        printOutput.write('v');
        printOutput.write('0');
        printOutput.write(0);
        printOutput.write(bytesPerRow & 0xFF);
        printOutput.write((bytesPerRow >> 8) & 0xFF);
        printOutput.write(height & 0xFF);
        printOutput.write((height >> 8) & 0xFF);

        for (int y = 0; y < height; y++) {
            for (int b = 0; b < bytesPerRow; b++) {
                int bits = 0;
                for (int i = 0; i < 8; i++) {
                    int x = b * 8 + i;
                    if (x < width && isBlack(image.getRGB(x, y)))
                        bits |= 0x80 >> i;
                }
                printOutput.write(bits);
            }
        }
    }

    private boolean isBlack(int argb) {
        int alpha = (argb >>> 24) & 0xFF;
        int r = (argb >> 16) & 0xFF;
        int g = (argb >> 8) & 0xFF;
        int b = argb & 0xFF;
        return alpha >= 128 && (r * 299 + g * 587 + b * 114) / 1000 < 128;
    }
}
