package com.elvovex.lib.image.upload;

import com.elvovex.lib.core.ui.view.ViewFactory;
import com.elvovex.lib.core.ui.view.ViewType;

/**
 * Fixes the key to ContentEditorBase.FACTORY.
 */
public abstract class ContentEditorFactoryBase implements ViewFactory {

    @Override
    public final ViewType getKey() {
        return ContentEditorBase.FACTORY;
    }
    
}
