package com.elvovex.lib.ui.control;

import com.elvovex.lib.boot.handle.StoredResource;
import com.elvovex.lib.app.clipboard.FileChooser;

class FileSelectorListener implements FileListListener {
	
	final FileChooser selector;
	FileSelectorListener(FileChooser selector) {
		this.selector = selector;
	}

	@Override
	public void onFileToggled(StoredResource selectedFile) {
		// update folder
		selector.setFile(selectedFile);
		
		// forward
		if (selector.listener != null) selector.listener.onFileOpened(selectedFile);
	}

	@Override
	public void onFileToggled(StoredResource selectedFile, boolean selected) {
		// update selection list
		if (selected) {
			// if single select -> clear last selection
			if (!selector.multiSelect) {
				selector.selection.clear();
			}
			
			// add only when not already selected
			if (!selector.selection.contains(selectedFile)) selector.selection.add(selectedFile);
		} else {
			// just unselected
			selector.selection.remove(selectedFile);
		}
		
		// forward
		if (selector.listener != null) selector.listener.onFileSelected(selectedFile, selected);
	}

}
