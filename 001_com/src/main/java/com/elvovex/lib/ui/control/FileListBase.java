package com.elvovex.lib.ui.control;

import com.elvovex.lib.boot.handle.StoredResource;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewHost;

/**
 * The file list base class.
 */
public abstract class FileListBase extends ViewHost {
	
	public static final ViewKey FILE_LIST_FACTORY = new FileListFactory();

	protected FileListBase(ViewCache context) {
		super(context);
	}
	
	
	/**
	 * Sets the file list listener.
	 * @param listener the file list listener.
	 */
	public abstract void setListener(FileListListener listener);
	
	
	/**
	 * Null clears the list. The listener must be set before any call that replaces selected rows.
	 */
	public abstract void setFolder(StoredResource selectedFile);
	
	
	/**
	 * Sets if the file list is shown flat with files only.
	 */
	public abstract void setFlat(boolean flat);
	
	public abstract void setHidden(boolean hidden);
	
	
	public abstract void setSelectable(boolean selectable);
	
	
	public abstract void setShowIcons(boolean showIcons);
	
}
