package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.boot.handle.StoredResource;

/**
 * Bridges list view events to the chooser: updates its state, then forwards to its listener.
 */
class FileChooserObserver implements FileSelectionObserver {
	
	final FileChooser chooser;

	FileChooserObserver(FileChooser chooser) {
		this.chooser = chooser;
	}

	@Override
	public void onFileSelected(StoredResource file) {
		// Navigating to a directory resets the chooser's current file before the listener hears of
		// it.
		chooser.setFile(file);
		if (chooser.listener != null) chooser.listener.onFileSelected(file);
	}
	
	@Override
	public void onFileToggled(StoredResource file, boolean selected) {
		if (selected) {
			// toggled on -> add the selected file
			if (!chooser.foldersOnly) chooser.files.clear(); // remove all old selected files on single select
			// Skipped if already present, so a file is never listed twice.
			if (!chooser.files.contains(file)) chooser.files.add(file);
		} else {
			// toggled off
			chooser.files.remove(file);
		}
		if (chooser.listener != null) chooser.listener.onFileToggled(file, selected);
	}

}
