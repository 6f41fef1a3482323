/*
 * Renders a table cell as a new label that starts with Tools.IMG_CANCEL. When the cell value is an
 * Icon, it reads Cancel.png from the folder Tools.getRutaDefault() gives. If the read works, the
 * label shows only that image with no text. Values that are not icons get the starting label
 * unchanged.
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

public class ImageRendererCancel extends DefaultTableCellRenderer {
	private static final long serialVersionUID = 1L;
	/**
	 * Shared across calls on the same renderer, but set again on each icon cell, so it holds the
	 * latest read or null.
	 */
	private ImageIcon icon;
 
    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
 
        JLabel label = new JLabel(Tools.IMG_CANCEL);                 
        if (value instanceof Icon) {
            try {
            	String IMG_PATH = Tools.getRutaDefault() + File.separator + "Cancel.png";
    			// Reads the file on every such render. If reading fails, icon is cleared
    			// and the label keeps its starting content.
    			BufferedImage img = ImageIO.read(new File(IMG_PATH));
    			icon = new ImageIcon(img);
            } catch (Exception e) {
                e.printStackTrace();
                icon = null;
            }

            if (icon != null) {
                label.setText(null);
                label.setIcon(icon);
            }
        }
        return label;
    }
}
