/*
 * Abstract ViewHost for a file browser: FACTORY is the key used to resolve a concrete instance,
 * and the abstract setters are how FileChooser pushes its observer, current directory and display
 * options into it.
 */
package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.boot.handle.StoredResource;

/**
 * Browses the file system.
 *
 */
public abstract class FileListView extends ViewHost {
	
	public static final ViewKey FACTORY = new FileListViewFactory();

	protected FileListView(ViewCache cache) {
		super(cache);
	}
	
	public abstract void setObserver(FileSelectionObserver observer);
	
	public abstract void setFile(StoredResource file);
	
	public abstract void setFlatten(boolean flatten);
	
	public abstract void setFoldersOnly(boolean foldersOnly);
	
	public abstract void setDirSelectable(boolean dirSelectable);
	
	public abstract void setReadOnly(boolean readOnly);

}
