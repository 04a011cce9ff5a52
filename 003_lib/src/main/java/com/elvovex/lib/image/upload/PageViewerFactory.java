package com.elvovex.lib.image.upload;

import com.elvovex.lib.core.ui.view.ViewFactory;
import com.elvovex.lib.core.ui.view.ViewType;

/**
 * Makes a new creator each time getFactory is called.
 */
class PageViewerFactory extends ViewType {

    public PageViewerFactoryBase create() {
        return new PageViewerCreator(this);
    }

    @Override
    public ViewFactory getFactory() {
        return create();
    }
    
}
