/*
 * Load button that also accepts dropped files: the first file is loaded asynchronously while a
 * loading text is shown, and LoadLayerCallback fills the shared slot, the preview and, when
 * keepName is set, the title field.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.handle.StoredResource;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.app.ui.dropdown.SingleLineEdit;
import com.elvovex.lib.ui.layout.DrawablePanel;
import com.elvovex.lib.app.ui.toolkit.spi.view.HandleView;
import com.elvovex.lib.text.Messages;

class LoadLayerButton extends Handle {

	final LayerEditPanel owner;

	final Object[] loadedLayers;
	final DrawablePanel lastSelected;
	final boolean keepName;
	final SingleLineEdit nameField;
	
	LoadLayerButton(LayerEditPanel owner, HandleView viewContext, CharSequence text, Object[] loadedLayers, DrawablePanel lastSelected, boolean keepName, SingleLineEdit nameField) {
		super(viewContext, text);
		this.owner = owner;
		this.loadedLayers = loadedLayers;
		this.lastSelected = lastSelected; 
		this.keepName = keepName;
		this.nameField = nameField;
	}

	@Override
	public boolean dropFiles(StoredResource[] files) {
		// Only files[0] is loaded; the drop is reported as accepted even when the array is empty.
		if (files.length >= 1) {
			// start loading the (first) file
			StoredResource file = files[0];
			
			// The wait text is handed to the callback, which refreshes it on both success and
			// failure.
			final TextBlock waitDialog = Alerts.createText((CharSequence) (Messages.translate("loading[i18n]: loading")+"..."));
			BootController.contentLoader.loadBitmap(new LoadLayerCallback(this, waitDialog, file), file);
		}
		// we accept every file
		return true;
	}

}
