/*
 * Callback for a bitmap dropped on the load button: it refreshes the wait text, then stores the
 * bitmap in the button's shared slot and shows it as a tile in the preview, or alerts with the
 * exception.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.boot.tile.ScaleSettings;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.bitmap.Bitmap;
import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.handle.StoredResource;
import com.elvovex.lib.boot.render.task.ThreadSafeCallback;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.text.StringUtil2;

class LoadLayerCallback extends ThreadSafeCallback {

	final LoadLayerButton parent;
	
	final TextBlock waitDialog;
	final StoredResource file;
	
	LoadLayerCallback(LoadLayerButton parent, TextBlock waitDialog, StoredResource file) {
		this.parent = parent;
		this.waitDialog = waitDialog;
		this.file = file;
	}
	
	/**
	 * A null bitmap changes nothing; if isBlack is true after clearFaint, the slot and preview are
	 * cleared instead of filled.
	 */
	public void onLoaded(Bitmap bitmap) {
		// close dialog (successfully)
		waitDialog.refresh();
		
		// handle the loaded picture
		if (bitmap != null) {
			bitmap.clearFaint();
			if (bitmap.isBlack()) {
				// clear content
				parent.loadedLayers[0] = null;
				parent.lastSelected.setContent((Surface)null);
			} else {
				// set content
				parent.loadedLayers[0] = bitmap;
				parent.lastSelected.setContent(BootController.contentLoader.createTile(bitmap, ScaleSettings.DEFAULT, null));
				if (parent.keepName) {
					// The title becomes StringUtil2.parentOf applied to the file name.
					parent.nameField.replaceText(StringUtil2.parentOf(file.getName()));
				}
			}
		}
	}
	
	@Override
	public void onFail(Exception exception) {
		// close dialog
		waitDialog.refresh();
		
		// show error message
		Alerts.showError(exception);
	}

	@Override
	public void onSucceed(Object response) {
		// The untyped response is cast to Bitmap and handled by onLoaded.
		onLoaded((Bitmap)response);
	}
	
}
