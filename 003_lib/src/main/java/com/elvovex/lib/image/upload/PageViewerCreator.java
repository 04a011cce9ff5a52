/*
 * Concrete factory returned by PageViewerFactory; each create call builds a new PageViewer on the
 * supplied ViewCache and returns it as the ViewHandle.
 */
package com.elvovex.lib.image.upload;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class PageViewerCreator extends PageViewerFactoryBase {

    private final PageViewerFactory owner;

    PageViewerCreator(PageViewerFactory owner) {
        this.owner = owner;
    }
    
    public PageViewerBase createPageViewer(ViewCache viewer) {
        return new PageViewer(viewer);
    }
    
    @Override
    public ViewHandle create(ViewCache viewer) {
        return createPageViewer(viewer);
    }

}
