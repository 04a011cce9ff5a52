/*
 * Reads the clipboard's parent bitmap when started, stores it in the shared results slot and shows
 * it as a tile in the frame. When the bitmap is black, it clears both the slot and the frame
 * instead.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.bitmap.Bitmap;
import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.tile.ScaleSettings;
import com.elvovex.lib.app.ui.dropdown.HandleAdapter;
import com.elvovex.lib.ui.layout.DrawablePanel;

/**
 * Task fetching a bitmap and showing it in the frame.
 */
class CurrentDocumentTask extends HandleAdapter {
	
	final LayerEditPanel owner;
	final Object[] results;
	final DrawablePanel frame;

	CurrentDocumentTask(LayerEditPanel owner, Object[] results, DrawablePanel frame) {
		super();
		this.owner = owner;
		this.results = results;
		this.frame = frame;
	}
	
	@Override
	public void start() {
		Bitmap bitmap = BootController.systemInfo.getClipboard().getParent();
		// With no clipboard bitmap, nothing changes, so the earlier result and the frame content
		// stay as they were.
		if (bitmap != null) {
			// clear
			bitmap.clearFaint();
			if (bitmap.isBlack()) {
				results[0] = null;
				frame.setContent((Surface) null);
			} else {
				results[0] = bitmap;
				// show updated bitmap
				frame.setContent(BootController.contentLoader.createTile(bitmap, ScaleSettings.DEFAULT, null));
			}
		}		
	}

}
