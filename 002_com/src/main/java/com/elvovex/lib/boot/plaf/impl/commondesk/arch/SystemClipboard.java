/*
 * Connects the library's clipboard model to the AWT system clipboard. hasKey reports whether text
 * or an image is available. readContent fetches the current contents, preferring an image over
 * text, and converts them into the library's types. writeContent puts a string or a bitmap on the
 * clipboard. Clipboard images are first normalized to BufferedImage and then converted to a
 * Bitmap.
 */
package com.elvovex.lib.boot.plaf.impl.commondesk.arch;

import com.elvovex.lib.boot.bitmap.Bitmap;
import com.elvovex.lib.boot.identity.Attribute;
import com.elvovex.lib.boot.identity.AttributeKey;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.plaf.impl.commondesk.tool.ImageConverter;
import com.elvovex.lib.boot.plaf.impl.stream.ClipboardBase;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.image.BufferedImage;
import java.io.IOException;

import javax.swing.ImageIcon;

public class SystemClipboard extends ClipboardBase {
	
	@Override
	public boolean hasKey(AttributeKey key) {
		try {
			Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
			// Here AttributeKey.NAME stands for text and AttributeKey.PARENT for images, the same
			// mapping writeContent uses.
			if (key == AttributeKey.NAME) {
				return clipboard.isDataFlavorAvailable(DataFlavor.stringFlavor);
			} else if (key == AttributeKey.PARENT) {
				return clipboard.isDataFlavorAvailable(DataFlavor.imageFlavor);
			} else {
				// other keys are not supported
				return false;
			}
		} catch (Exception e) {
			// treat any error as no contents
			Log.error(e, "Error obtaining clipboard contents.");
			return false;
		}
	}
	
	@Override
	public Attribute readContent() throws UnsupportedFlavorException, IOException {
		Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
		// AWT accepts a null requestor, and the result is null when the clipboard holds nothing.
		Transferable data = clipboard.getContents(null);
		if (data != null) {
			// image first, then text
			if (data.isDataFlavorSupported(DataFlavor.imageFlavor)) {
				// The clipboard may hold any kind of Image, so it is normalized to a BufferedImage
				// before becoming a Bitmap.
				Bitmap bitmap = ImageConverter.fromBufferedImage(toBufferedImage((Image)data.getTransferData(DataFlavor.imageFlavor)));
				return new ConfigurationEntry(this, bitmap);
			} else if (data.isDataFlavorSupported(DataFlavor.stringFlavor)) {
				String text = (String)data.getTransferData(DataFlavor.stringFlavor);
				return new StringEntry(this, text);
			} else {
				return null; // we don't support this type...
			}
		} else {
			return null; // the clipboard is empty
		}
	}

	private static BufferedImage toBufferedImage(Image image) {
		// A BufferedImage is returned as it is; any other image is drawn onto a new ARGB image of
		// the same size, which keeps transparency.
		if (image instanceof BufferedImage) {
			return (BufferedImage)image;
		}
		// ImageIcon waits until the image is fully loaded
		ImageIcon icon = new ImageIcon(image);
		BufferedImage buffered = new BufferedImage(icon.getIconWidth(), icon.getIconHeight(), BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = buffered.createGraphics();
		g.drawImage(icon.getImage(), 0, 0, null);
		g.dispose();
		return buffered;
	}

	@Override
	public void writeContent(Attribute data) {
		// Keys other than NAME and PARENT are ignored, and the clipboard is left unchanged.
		if (data.getKey() == AttributeKey.NAME) {
			StringSelection text = new StringSelection((String)data.getValue(AttributeKey.NAME));
			Toolkit.getDefaultToolkit().getSystemClipboard().setContents(text, null);
		} else if (data.getKey() == AttributeKey.PARENT) {
			// The bitmap is converted back to an AWT image and wrapped in ImageSelection so it can
			// be offered on the clipboard.
			ImageSelection image = new ImageSelection(ImageConverter.toBufferedImage((Bitmap)data.getValue(AttributeKey.PARENT)));
			Toolkit.getDefaultToolkit().getSystemClipboard().setContents(image, null);
		}
	}
}
