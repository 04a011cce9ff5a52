/*
 * Menu action that saves a Surface as an image. It opens a file dialog in the screenshot folder,
 * passing image.png, and SaveImageHandler receives the chosen files.
 */
package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.ui.buttons.Action;
import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.control.tool.layout.display.ScreenCapture;

class SaveImageAction implements Action {
	
	final Surface document;
	
	SaveImageAction(Surface document) {
		this.document = document;
	}
	
	@Override
	public void run() {
		// choose file
		FileOpenDialog.openFile(new SaveImageHandler(this), ScreenCapture.screenshotFolder(), "image.png");
	}

}
