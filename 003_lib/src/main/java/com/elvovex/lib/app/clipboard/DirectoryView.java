/*
 * Abstract ViewHost base for directory views; its FACTORY key is an EditorFactory instance, built
 * once when the class loads.
 */
package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;

public abstract class DirectoryView extends ViewHost {
	
	public static final ViewKey FACTORY = new EditorFactory();

	protected DirectoryView(ViewCache cache) {
		super(cache);
	}
	
}
