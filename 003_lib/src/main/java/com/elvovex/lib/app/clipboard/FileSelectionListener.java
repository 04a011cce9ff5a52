/*
 * Client-facing callbacks that FileChooser relays after updating its own file and toggled-files
 * state.
 */
package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.boot.handle.StoredResource;

public interface FileSelectionListener {
	
	public void onFileSelected(StoredResource file);
	
	public void onFileToggled(StoredResource file, boolean selected);

}
