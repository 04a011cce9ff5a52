/*
 * View key for content viewers; each createFactory call returns a new ContentViewerCreator linked
 * to this key.
 */
package com.elvovex.lib.image.upload;

import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewFactory;

class ContentViewerFactory extends ViewKey {

    public ContentViewerFactoryBase create() {
        return new ContentViewerCreator(this);
    }

    @Override
    public ViewFactory createFactory() {
        return create();
    }

}
