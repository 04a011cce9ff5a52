package com.elvovex.lib.ui.control;

import com.elvovex.lib.boot.core.file.FileHandle;
import com.elvovex.lib.ui.kit.mvc.Context;
import com.elvovex.lib.ui.kit.mvc.FactoryType;
import com.elvovex.lib.ui.kit.mvc.Model;

/**
 * The file list base class.
 */
public abstract class FileListBase extends Model {
	
	public static final FactoryType FILE_LIST_FACTORY = new FileListFactory();

	protected FileListBase(Context context) {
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
	public abstract void setFolder(FileHandle selectedFile);
	
	
	/**
	 * Sets if the file list is shown flat with files only.
	 */
	public abstract void setFlat(boolean flat);
	
	public abstract void setHidden(boolean hidden);
	
	
	public abstract void setSelectable(boolean selectable);
	
	
	public abstract void setShowIcons(boolean showIcons);
	
}
