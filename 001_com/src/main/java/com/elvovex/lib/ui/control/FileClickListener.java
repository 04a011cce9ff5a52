/*
 * Handles a click in the file list. Row 0 is the parent folder when one is shown, and the other
 * rows map to files with an offset of one in that case. Folders, including the parent, are
 * reported as opened and the scroll is reset. A plain file is reported as selected when the view
 * is selectable; otherwise its row is deselected again.
 */
package com.elvovex.lib.ui.control;

import com.elvovex.lib.boot.handle.StoredResource;
import com.elvovex.lib.ui.kit.widget.input.basic.ListListener;
import com.elvovex.lib.app.clipboard.FileListViewImpl;

class FileClickListener implements ListListener {

	final FileListViewImpl view;
	FileClickListener(FileListViewImpl view) {
		this.view = view;
	}

	@Override
	public void onSelect() {
		int index = view.fileRows.getSelected();
		if (index >= 0) {
			if (view.parentFolder != null && index == 0) {
				// first one is special parent folder
				view.listener.onFileOpened(view.parentFolder);
				view.fileList.reset();
			} else {
				// any other row is a real file
				int fileIndex = index - (view.parentFolder != null ? 1 : 0);
				StoredResource file = view.files[fileIndex];
				if (file.isDirectory()) {
					view.listener.onFileOpened(file);
					view.fileList.reset();
				} else {
					if (view.selectable) {
						view.listener.onFileSelected(file, true);
					} else {
						view.fileRows.setSelected(index, false);
					}
				}
			}
		}
	}

}
