/*
 * View key for content editors; each createFactory call returns a new ContentEditorCreator linked
 * to this key.
 */
package com.elvovex.lib.image.upload;

import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewFactory;

class ContentEditorFactory extends ViewKey {

    public ContentEditorFactoryBase create() {
        return new ContentEditorCreator(this);
    }

    @Override
    public ViewFactory createFactory() {
        return create();
    }

}
