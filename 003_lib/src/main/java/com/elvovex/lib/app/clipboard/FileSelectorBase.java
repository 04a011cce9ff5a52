/*
 * Abstract contract for file-selector painters: callers configure them through these setters, the
 * selector is painted, and the chosen files come back through a FilesSelectedListener. FACTORY is
 * the key whose FileSelectorFactory supplies the concrete implementation, which is FileSelector.
 */
package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.boot.handle.StoredResource;

/**
 * A file selector for browsing and selecting a file (or files).
 */
public abstract class FileSelectorBase extends Painter {

	public static final ViewKey FACTORY = new FileSelectorFactory();
	
	protected FileSelectorBase(ViewCache viewCache) {
		super(viewCache);
	}

	public abstract void setListener(FilesSelectedListener listener);
	
	public abstract void setFile(StoredResource file);
	
	public abstract void setMultiple(boolean multiple);
	
	public abstract void setFilename(String filename);

	public abstract void setShowHidden(boolean showHidden);
	
	public abstract void setFoldersOnly(boolean foldersOnly);

	public abstract void setEnabled(boolean enabled);
}
