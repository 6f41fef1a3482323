/*
 * Renders a table cell as a new label that starts with Tools.IMG_NO_GRIS. When the cell value is
 * an Icon, it reads NoGris.png from the folder Tools.getRutaDefault() gives. The label then shows
 * that image, or the cell's own icon if the read failed.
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

public class ImageRenderer extends DefaultTableCellRenderer {
	private static final long serialVersionUID = 1L;
	private ImageIcon icon;
 
    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
 
        JLabel label = new JLabel(Tools.IMG_NO_GRIS);                 
        if (value instanceof Icon) {
            try {
            	String IMG_PATH = Tools.getRutaDefault() + File.separator + "NoGris.png";
    			// Reads the file on every such render. If reading fails, the label shows
    			// the cell's own icon instead.
    			BufferedImage img = ImageIO.read(new File(IMG_PATH));
    			icon = new ImageIcon(img);
            } catch (Exception e) {
                e.printStackTrace();
                icon = null;
            }

            // The text is cleared whichever icon is chosen, so an icon cell always shows an image
            // alone.
            label.setText(null);
            label.setIcon(icon != null ? icon : (Icon) value);
        }
        return label;
    }
}
