/*
 * View key for page viewers; each createFactory call returns a new PageViewerCreator linked to
 * this key.
 */
package com.elvovex.lib.image.upload;

import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewFactory;

class PageViewerFactory extends ViewKey {

    public PageViewerFactoryBase create() {
        return new PageViewerCreator(this);
    }

    @Override
    public ViewFactory createFactory() {
        return create();
    }
    
}
