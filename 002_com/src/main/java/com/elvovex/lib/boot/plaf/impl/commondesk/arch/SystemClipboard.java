package com.elvovex.lib.boot.plaf.impl.commondesk.arch;

import com.elvovex.lib.boot.draw.Bitmap;
import com.elvovex.lib.boot.api.sys.ClipData;
import com.elvovex.lib.boot.api.sys.ClipType;
import com.elvovex.lib.boot.plaf.impl.commondesk.tool.ImageConverter;
import com.elvovex.lib.boot.plaf.impl.io.ClipboardAccess;

import java.awt.Image;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;

public class SystemClipboard extends ClipboardAccess {
	
	@Override
	public ClipData readContent() throws UnsupportedFlavorException, IOException {
		Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
		// Returns null both for an empty clipboard and for content that is neither image nor text.
		Transferable data = clipboard.getContents(null);
		if (data != null) {
			// image first, then text
			if (data.isDataFlavorSupported(DataFlavor.imageFlavor)) {
				Bitmap bitmap = ImageConverter.fromImage((Image)data.getTransferData(DataFlavor.imageFlavor));
				return new ImageClip(this, bitmap);
			} else if (data.isDataFlavorSupported(DataFlavor.stringFlavor)) {
				String text = (String)data.getTransferData(DataFlavor.stringFlavor);
				return new TextClip(this, text);
			} else {
				return null; // we don't support this type...
			}
		} else {
			return null; // the clipboard is empty
		}
	}

	@Override
	public void writeContent(ClipData data) {
		// Types other than text and image are ignored and leave the clipboard unchanged.
		if (data.getType() == ClipType.TEXT) {
			StringSelection text = new StringSelection((String)data.getData(ClipType.TEXT));
			Toolkit.getDefaultToolkit().getSystemClipboard().setContents(text, null);
		} else if (data.getType() == ClipType.IMAGE) {
			ImageSelection image = new ImageSelection(ImageConverter.toImage((Bitmap)data.getData(ClipType.IMAGE)));
			Toolkit.getDefaultToolkit().getSystemClipboard().setContents(image, null);
		}
	}
}
