/*
 * Menu action that opens a file dialog in the screenshot folder, with a suggested name built from
 * the format's name, and hands the result to a SaveHandler.
 */
package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.loader.ByteSignature;
import com.elvovex.lib.ui.buttons.Action;
import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.control.tool.layout.display.ScreenCapture;

class ImageSaveAction implements Action {

	final Surface target;
	final ByteSignature format;
	
	ImageSaveAction(Surface target, ByteSignature format) {
		this.target = target;
		this.format = format;
	}
	
	@Override
	public void run() {
		// For a format named png the suggested name is image.png; the handler gets this action to
		// reach the target and format.
		FileOpenDialog.openFile(new SaveHandler(this), ScreenCapture.screenshotFolder(), "image." + format.getName());
	}

}
