/*
 * Callbacks a FileListView sends when an entry is opened or when its selection toggles.
 */
package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.boot.handle.StoredResource;

public interface FileSelectionObserver {

	public void onFileSelected(StoredResource file);
	
	public void onFileToggled(StoredResource file, boolean selected);

}
