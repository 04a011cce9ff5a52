package com.elvovex.lib.ui.control;

import com.elvovex.lib.boot.core.file.FileHandle;

/**
 * The listener for a file selector.
 */
public interface FileSelectionListener {
	
	/**
	 * Called just after a file has been opened.
	 */
	public void onFileOpened(FileHandle selectedFile);
	
	
	/**
	 * Called just after a file has been selected or deselected.
	 */
	public void onFileSelected(FileHandle selectedFile, boolean selected);
	
}
