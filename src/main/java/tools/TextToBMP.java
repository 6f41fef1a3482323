package tools;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import javax.imageio.ImageIO;

/**
 * Renders a ticket text as a black and white BMP image.
 */
public class TextToBMP {

	/**
	 * Draws each line of text, writes the image to directory + serial + ".bmp" and returns the
	 * bytes of that file.
	 */
	public static byte[] getImageByte(String text, String directory, String serial) throws IOException {
		String[] lines = text.split("\n");
		Font font = new Font(Font.MONOSPACED, Font.PLAIN, 18);

		// A one-pixel image only serves to measure the text.
		Graphics2D measure = new BufferedImage(1, 1, BufferedImage.TYPE_BYTE_BINARY).createGraphics();
		FontMetrics metrics = measure.getFontMetrics(font);
		int width = 1;
		for (String line : lines) {
			width = Math.max(width, metrics.stringWidth(line));
		}
		int lineHeight = metrics.getHeight();
		measure.dispose();

		BufferedImage image = new BufferedImage(width, lineHeight * lines.length, BufferedImage.TYPE_BYTE_BINARY);
		Graphics2D g = image.createGraphics();
		g.setColor(Color.WHITE);
		g.fillRect(0, 0, image.getWidth(), image.getHeight());
		g.setColor(Color.BLACK);
		g.setFont(font);
		for (int i = 0; i < lines.length; i++) {
			g.drawString(lines[i], 0, i * lineHeight + metrics.getAscent());
		}
		g.dispose();

		File file = new File(directory, serial + ".bmp");
		ImageIO.write(image, "bmp", file);
		return Files.readAllBytes(file.toPath());
	}
}
