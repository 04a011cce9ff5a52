package com.elvovex.lib.image.upload;

import com.elvovex.lib.core.ui.view.ViewFactory;
import com.elvovex.lib.core.ui.view.ViewType;

/**
 * Fixes the key to PageViewerBase.FACTORY so subclasses cannot register under another key.
 */
public abstract class PageViewerFactoryBase implements ViewFactory {

    @Override
    public final ViewType getKey() {
        return PageViewerBase.FACTORY;
    }
    
}
