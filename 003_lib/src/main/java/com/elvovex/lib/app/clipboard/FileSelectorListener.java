/*
 * Browser listener that keeps the selector's OK item in step with the current selection and copies
 * the toggled file's name into the filename field.
 */
package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.boot.handle.StoredResource;

class FileSelectorListener implements FileSelectionListener {

	final FileSelector owner;
	
	FileSelectorListener(FileSelector owner) {
		this.owner = owner;
	}
	
	/**
	 * Plain selections need no action; only toggles change the OK state.
	 */
	@Override
	public void onFileSelected(StoredResource file) {
	}
	
	@Override
	public void onFileToggled(StoredResource file, boolean selected) {
		owner.buttonBar.setItemState(0, owner.fileBrowser.hasFiles() ? Enablement.ENABLED_HIGHLIGHTED : Enablement.DISABLED);
		
		// Only in filename mode, so the field is left alone while the strip is hidden.
		if (owner.filenameShown) {
			owner.filenameField.setText(file.getName());
		}
	}

}
