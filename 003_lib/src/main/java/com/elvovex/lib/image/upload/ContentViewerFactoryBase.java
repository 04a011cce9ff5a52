package com.elvovex.lib.image.upload;

import com.elvovex.lib.core.ui.view.ViewFactory;
import com.elvovex.lib.core.ui.view.ViewType;

/**
 * Fixes the key to ContentViewerBase.FACTORY.
 */
public abstract class ContentViewerFactoryBase implements ViewFactory {

    @Override
    public final ViewType getKey() {
        return ContentViewerBase.FACTORY;
    }
    
}
