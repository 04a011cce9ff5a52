/*
 * Controller over a FileListBase model. The selection list holds the files currently chosen and is
 * kept up to date by the FileSelectorListener attached in the constructor. Each setter stores its
 * flag and passes it on to one of the model's setters. The constructor pushes the start folder and
 * default flags to the model only after the listener is attached.
 */
package com.elvovex.lib.ui.control;

import com.elvovex.lib.boot.core.file.FileHandle;
import com.elvovex.lib.ui.kit.mvc.Control;
import com.elvovex.lib.util.List2;

public class FileSelector extends Control {
	
	// the current folder or null
	private FileHandle selectedFile;
	
	/**
	 * Stored only; the flag itself is passed to the model's setFlat.
	 */
	private boolean hidden;
	
	// select state for all files
	final List2 selection;
	
	// controls multiple file selection (if false the selection is overwritten upon selection)
	boolean multiSelect;
	
	private boolean sorted;

	private boolean singleSelect;

	public FileSelector() {
		this((FileListBase) Control.provider.create(FileListBase.FILE_LIST_FACTORY));
	}

	public FileSelector(FileListBase base) {
		this(base, null);
	}

	public FileSelector(FileListBase base, FileHandle selectedFile) {
		super(base);
		
		// create selection list
		selection = new List2(256);
		
		// attach listener forwarder
		FileSelectorListener forwarder = new FileSelectorListener(this);
		// Attached before setFolder, so deselection events raised while the model changes folder
		// already reach this selector.
		base.setListener(forwarder);
		
		// set selector start folder and hidden
		setFolder(selectedFile);
		setHidden(false);
				
		setMultiSelect(false);

		// Besides storing the flag, this calls the model's setSelectable(true), so file rows can
		// be selected by default.
		setSorted(true);
		
		// set single select
		setSingleSelect(false);
	}
	
	public FileListBase getModel() {
		return (FileListBase) super.getModel();
	}
	
	
	FileSelectionListener listener;
	public FileSelector setListener(FileSelectionListener listener) {
		this.listener = listener;
		return this;
	}
		
	
	public FileHandle getFolder() {
		return selectedFile;
	}
	public void setFolder(FileHandle folder) {
		this.selectedFile = folder;
		// The model rebuilds its rows for the folder, and a null folder leaves the list empty.
		getModel().setFolder(folder);
	}
	
	public void setHidden(boolean hidden) {
		this.hidden = hidden;
		// Passed to the model's setFlat, which rebuilds the list with folders removed when the
		// flag is true.
		getModel().setFlat(hidden);
	}
	
	public boolean hasFiles() {
		return selection.size() > 0;
	}
	
	public FileHandle getFile(int index) {
		// Index into the chosen files in the order they were added.
		return (FileHandle) selection.get(index);
	}
	
	public int getFileCount() {
		return selection.size();
	}
	
	
	public void setMultiSelect(boolean multi) {
		this.multiSelect = multi;
		// Passed to the model's setHidden. The stored multiSelect flag is read by the listener to
		// decide whether a new selection replaces earlier ones.
		getModel().setHidden(multi);
	}
	
	
	public boolean isSorted() {
		return sorted;
	}
	public void setSorted(boolean sorted) {
		this.sorted = sorted;
		// Passed to the model's setSelectable.
		getModel().setSelectable(sorted);
	}
	
	
	public boolean isSingleSelect() {
		return singleSelect;
	}
	public void setSingleSelect(boolean single) {
		this.singleSelect = single;
		// Passed to the model's setShowIcons.
		getModel().setShowIcons(single);
	}

}
