/*
 * Base for content editor factories; getKey is final, so every subclass reports
 * ContentEditorBase.FACTORY.
 */
package com.elvovex.lib.image.upload;

import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewFactory;

public abstract class ContentEditorFactoryBase implements ViewFactory {

    @Override
    public final ViewKey getKey() {
        return ContentEditorBase.FACTORY;
    }
    
}
