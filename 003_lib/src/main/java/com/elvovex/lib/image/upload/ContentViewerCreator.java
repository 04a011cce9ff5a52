/*
 * Concrete factory returned by ContentViewerFactory; each create call builds a new
 * RemovableContentView on the supplied ViewCache and returns it as the ViewHandle.
 */
package com.elvovex.lib.image.upload;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class ContentViewerCreator extends ContentViewerFactoryBase {

    private final ContentViewerFactory owner;

    ContentViewerCreator(ContentViewerFactory owner) {
        this.owner = owner;
    }

    public ContentViewerBase createContentViewer(ViewCache viewer) {
        return new RemovableContentView(viewer, null);
    }

	@Override
	public ViewHandle create(ViewCache viewer) {
		return createContentViewer(viewer);
	}

}
