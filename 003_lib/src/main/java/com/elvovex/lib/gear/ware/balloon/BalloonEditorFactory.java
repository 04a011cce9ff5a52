/*
 * Factory created by BalloonEditorBaseType; create delegates to createEditor, which returns a new
 * BalloonEditor over the given view cache, passing null as its second argument.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class BalloonEditorFactory extends BalloonEditorFactoryBase {
    
    final BalloonEditorBaseType factory;
    
    BalloonEditorFactory(BalloonEditorBaseType factory) {
        this.factory = factory;
    }
    
    public BalloonEditorBase createEditor(ViewCache cache) {
        return new BalloonEditor(cache, null);
    }
    
    @Override
    public ViewHandle create(ViewCache cache) {
        return createEditor(cache);
    }
    
}
