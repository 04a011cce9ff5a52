/*
 * Receives the image picked in the load dialog and applies it the same way the drop callback does:
 * the image goes into the action's shared slot and preview, and the title field follows when
 * keepName is set.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.boot.tile.ScaleSettings;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.bitmap.Bitmap;
import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.handle.StoredResource;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.text.StringUtil2;
import com.elvovex.lib.app.clipboard.ResourceCallback;

/**
 * Callback when a file has been loaded.
 */
class LoadLayerListener implements ResourceCallback {

	final LoadLayerAction action;
	
	LoadLayerListener(LoadLayerAction action) {
		this.action = action;
	}

	@Override
	public void onResource(Bitmap image, StoredResource file) {
		// Null images are ignored; if isBlack is true after clearFaint, the slot and preview are
		// cleared.
		if (image != null) {
			// just load bitmap (we don't care if one or multiple)
			image.clearFaint();
			if (image.isBlack()) {
				// clear content
				action.loadedLayers[0] = null;
				action.lastSelected.setContent((Surface)null);
			} else {
				// set content (load image)
				action.loadedLayers[0] = image;
				action.lastSelected.setContent(BootController.contentLoader.createTile(image, ScaleSettings.DEFAULT, null));
				if (action.keepName) {
					action.nameField.replaceText(StringUtil2.parentOf(file.getName()));
				}
			}
		}
	}

	@Override
	public void onError(Exception exception) {
		// Errors only show an alert; the slot and preview keep their previous content.
		Alerts.showError(exception);
	}
	
}
