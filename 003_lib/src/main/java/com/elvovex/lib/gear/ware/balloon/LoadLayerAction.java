/*
 * Opens a file dialog starting in the document editor's folder; LoadLayerListener then writes the
 * chosen image into the shared slot and preview, and renames the title field when keepName is set.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;
import com.elvovex.lib.app.ui.dropdown.SingleLineEdit;
import com.elvovex.lib.ui.layout.DrawablePanel;
import com.elvovex.lib.app.clipboard.FileOpenDialog;

/**
 * Invoke the loading of another layer..
 */
class LoadLayerAction extends HandleAdapter {
	
	final LayerEditPanel owner;
	
	/**
	 * The single-slot array the edit panel shares with its other helpers.
	 */
	final Object[] loadedLayers;  
	final DrawablePanel lastSelected;
	final boolean keepName;
	final SingleLineEdit nameField;
	
	LoadLayerAction(LayerEditPanel owner, Object[] loadedLayers, DrawablePanel lastSelected, boolean keepName, SingleLineEdit nameField) {
		this.owner = owner;
		this.loadedLayers = loadedLayers;
		this.lastSelected = lastSelected;
		this.keepName = keepName;
		this.nameField = nameField;
	}
	
	@Override
	public void start() {
		// show the file open
		FileOpenDialog.saveFile(new LoadLayerListener(this), owner.owner.getFolder());
	}

}
