package com.elvovex.lib.ui.control;

import com.elvovex.lib.boot.core.file.FileHandle;

class FileSelectorListener implements FileListListener {
	
	final FileSelector selector;
	FileSelectorListener(FileSelector selector) {
		this.selector = selector;
	}

	@Override
	public void onFileOpened(FileHandle selectedFile) {
		// update folder
		selector.setFolder(selectedFile);
		
		// forward
		if (selector.listener != null) selector.listener.onFileOpened(selectedFile);
	}

	@Override
	public void onFileSelected(FileHandle selectedFile, boolean selected) {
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
