/*
 * Base for content viewer factories; getKey is final, so every subclass reports
 * ContentViewerBase.FACTORY.
 */
package com.elvovex.lib.image.upload;

import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewFactory;

public abstract class ContentViewerFactoryBase implements ViewFactory {

    @Override
    public final ViewKey getKey() {
        return ContentViewerBase.FACTORY;
    }
    
}
