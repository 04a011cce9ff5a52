package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.app.ui.dropdown.ChangeListener;
import com.elvovex.lib.boot.handle.StoredResource;

/**
 * Turns a row selection into navigation for directories or a toggle for files.
 */
class FileListSelectionListener implements ChangeListener {
	
	final FileListViewImpl owner;

	FileListSelectionListener(FileListViewImpl owner) {
		this.owner = owner;
	}
	
	@Override
	public void changed() {
		// selection -> navigate
		int selectedIndex = owner.fileList.getSelectedIndex();
		// A negative index means nothing is selected, and the event is ignored.
		if (selectedIndex >= 0) {
			// pos: 0=..(if parent != null), then the list
			if ((owner.parentDir != null) && (selectedIndex == 0)) {
				// display parent directory
				owner.observer.onFileSelected(owner.parentDir);
				// A new listing starts at the top instead of keeping the old scroll offset.
				owner.scroll.scrollToStart(); // scroll to beginning
			} else {
				// Subtract one for the ".." row when present to reach the files[] index.
				StoredResource selectedFile = owner.files[selectedIndex - (owner.parentDir != null ? 1 : 0)];
				if (selectedFile.isDirectory()) {
					// display directory
					owner.observer.onFileSelected(selectedFile);
					owner.scroll.scrollToStart(); // scroll to beginning
				} else {
					// selectable or not?
					if (owner.dirSelectable) {
						owner.observer.onFileToggled(selectedFile, true);
					} else {
						owner.fileList.setItemSelected(selectedIndex, false);
					}
				}
			}
		}
	}

}
