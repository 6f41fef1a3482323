/*
 * Renders a table cell as a new label that starts with Tools.IMG_VER. For Icon values it shows
 * OkGris.png from the folder Tools.getRutaDefault() gives. Once that image has loaded, it stays in
 * the icon field for later cells; until then the cell's own icon is used.
 */
package mitarex.logic.com;

import java.awt.Component;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

import tools.Tools;

public class ImageRenderer2 extends DefaultTableCellRenderer {
	private static final long serialVersionUID = 1L;
	private ImageIcon icon;
 
    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
 
        JLabel label = new JLabel(Tools.IMG_VER);                 
        if (value instanceof Icon) {
            // After one successful read this renderer instance skips the file. A failed read
            // leaves icon null, so the next icon cell tries the read again.
            if (icon == null) try {
            	String IMG_PATH = Tools.getRutaDefault() + File.separator + "OkGris.png";
    			// Reads the file until it loads once. If reading fails, icon stays null
    			// and the label shows the cell's own icon.
    			BufferedImage img = ImageIO.read(new File(IMG_PATH));
    			icon = new ImageIcon(img);
            } catch (Exception e) {
                e.printStackTrace();
            }

            label.setText(null);
            label.setIcon(icon != null ? icon : (Icon) value);
        }
        return label;
    }
}
