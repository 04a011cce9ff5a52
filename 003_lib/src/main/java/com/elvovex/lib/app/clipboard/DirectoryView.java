package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.app.ui.view.ViewType;

/**
 * Abstract directory view; concrete instances come from the view type held in FACTORY.
 */
public abstract class DirectoryView extends ViewHost {
	
	public static final ViewType FACTORY = new EditorFactory();

	protected DirectoryView(ViewCache cache) {
		super(cache);
	}
	
}
