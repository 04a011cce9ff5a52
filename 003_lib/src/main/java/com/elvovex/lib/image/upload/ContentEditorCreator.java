/*
 * Concrete factory returned by ContentEditorFactory.createFactory; each create call builds a new
 * ContentEditor on the supplied ViewCache and returns it as the ViewHandle.
 */
package com.elvovex.lib.image.upload;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class ContentEditorCreator extends ContentEditorFactoryBase {

    private final ContentEditorFactory owner;

    ContentEditorCreator(ContentEditorFactory owner) {
        this.owner = owner;
    }

    public ContentEditorBase createContentEditor(ViewCache viewer) {
        return new ContentEditor(viewer);
    }

	@Override
	public ViewHandle create(ViewCache viewer) {
		return createContentEditor(viewer);
	}

}
