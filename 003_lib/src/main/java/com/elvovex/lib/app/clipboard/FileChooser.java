/*
 * Wraps a FileListView, storing each option and pushing it to the view through the matching
 * setter, and exposes the files the user has toggled. The constructor installs a
 * FileChooserObserver on the view, which updates the current file and the toggled-files list
 * before notifying the optional listener.
 */
package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.boot.handle.StoredResource;

/**
 * Select files or directories.
 * 
 */
public class FileChooser extends DelegatingView {

	FileSelectionListener listener;
	
	private StoredResource file;
	private boolean flatten;
	final ObjectList files;
	/**
	 * Read by FileChooserObserver: while false, toggling a file on first clears the list, so at
	 * most one file stays selected.
	 */
	boolean foldersOnly;
	private boolean dirSelectable;
	private boolean readOnly;

	public FileChooser() {
		this((FileListView)DEFAULT.resolve(FileListView.FACTORY));
	}
	
	public FileChooser(FileListView fileList) {
		this(fileList, null);
	}
	
	public FileChooser(FileListView fileList, StoredResource file) {
		super(fileList);
		fileList.setObserver(new FileChooserObserver(this));
		setFile(file);
		setFlatten(false);
		this.files = new ObjectList(256);
		setFoldersOnly(false);
		setDirSelectable(true);
		setReadOnly(false);
	}
	
	public FileListView getView() {
		// The cast holds because the constructor hands a FileListView to the super-class.
		return (FileListView)super.getContext();
	}
	
	public FileChooser setListener(FileSelectionListener listener) {
		this.listener = listener;
		return this;
	}
	
	public StoredResource getFile() {
		return file;
	}
	
	public void setFile(StoredResource file) {
		this.file = file;
		getView().setFile(file);
	}
	
	public void setFlatten(boolean flatten) {
		this.flatten = flatten;
		getView().setFlatten(flatten);
	}
	
	public boolean hasFiles() {
		return files.size() > 0;
	}
	
	public StoredResource getFileAt(int index) {
		// Index must lie in 0..getFileCount()-1 of the toggled-files list.
		return (StoredResource)files.get(index);
	}
	
	public int getFileCount() {
		return files.size();
	}

	public void setFoldersOnly(boolean foldersOnly) {
		this.foldersOnly = foldersOnly;
		getView().setFoldersOnly(foldersOnly);
	}
	
	public boolean isDirSelectable() {
		return dirSelectable;
	}

	public void setDirSelectable(boolean dirSelectable) {
		this.dirSelectable = dirSelectable;
		getView().setDirSelectable(dirSelectable);
	}

	public boolean isReadOnly() {
		return readOnly;
	}

	public void setReadOnly(boolean readOnly) {
		this.readOnly = readOnly;
		getView().setReadOnly(readOnly);
	}
	
	@Override
	public ViewHost getContext() {
		return getView();
	}

}
