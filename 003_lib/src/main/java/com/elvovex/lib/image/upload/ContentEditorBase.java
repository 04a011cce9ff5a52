/*
 * Abstract ViewHost base for content editors; its FACTORY key resolves, through
 * ContentEditorFactory, to a new ContentEditor.
 */
package com.elvovex.lib.image.upload;

import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;

public abstract class ContentEditorBase extends ViewHost {

	public static final ViewKey FACTORY = new ContentEditorFactory();

	protected ContentEditorBase(ViewCache viewer) {
	    super(viewer);
	}
	
}
