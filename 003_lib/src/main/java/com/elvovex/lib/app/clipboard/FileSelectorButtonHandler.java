/*
 * Handles the two items of the selector's option menu: it builds the result array, passes it to
 * the owner's listener, then closes the menu.
 */
package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.ui.buttons.OptionMenuListener;
import com.elvovex.lib.boot.handle.StoragePathResource;
import com.elvovex.lib.boot.handle.StoredResource;

class FileSelectorButtonHandler implements OptionMenuListener {

	final FileSelector owner;
	
	FileSelectorButtonHandler(FileSelector owner) {
		this.owner = owner;
	}
	
	@Override
	public void onSelect(int index) {
		// Index 0 is OK; any other index is treated as Cancel and reports null.
		if (index == 0) {
			StoredResource file = owner.fileBrowser.getFile();
			if (file instanceof StoragePathResource) {
				((StoragePathResource)file).save();
			}
			
			// In filename mode the result is a single child of the current location, named by the
			// text in the field.
			if (owner.filenameShown) {
				// get chosen filename...
				owner.listener.onFilesSelected(new StoredResource[] { file.getStoredChild(owner.filenameField.getText2()) });
			} else {
				// Order of the result: the current location first when isFoldersOnly is true, then
				// every listed file when isMultiple is true; with neither flag nothing is added.
				ObjectList list = new ObjectList(8);
				if (owner.isFoldersOnly()) {
					list.add(file);
				}
				if (owner.isMultiple()) {
					for (int i = 0; i < owner.fileBrowser.getFileCount(); i++) {
						list.add(owner.fileBrowser.getFileAt(i));
					}
				}
				// get chosen file.
				owner.listener.onFilesSelected((StoredResource[])list.toArray(StoredResource.class));
			}
		} else {
			owner.listener.onFilesSelected(null);
		}
		
		owner.buttonBar.close();
	}

	@Override
	public void onAction() {
		// Reports null like Cancel, but does not close the menu here.
		owner.listener.onFilesSelected(null);
	}
}
