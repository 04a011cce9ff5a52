/*
 * Base for page viewer factories; getKey is final, so every subclass reports
 * PageViewerBase.FACTORY.
 */
package com.elvovex.lib.image.upload;

import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewFactory;

public abstract class PageViewerFactoryBase implements ViewFactory {

    @Override
    public final ViewKey getKey() {
        return PageViewerBase.FACTORY;
    }
    
}
