/*
 * View key for BalloonEditorBase: createFactory delegates to create, which returns a new
 * BalloonEditorFactory bound to this key on every call.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

class BalloonEditorBaseType extends ViewKey {
    
    /** Creates the ViewFactory for this factory adapter. */
    public BalloonEditorFactoryBase create() {
        return new BalloonEditorFactory(this);
    }
    
    @Override
    public ViewFactory createFactory() {
        return create();
    }
    
}
