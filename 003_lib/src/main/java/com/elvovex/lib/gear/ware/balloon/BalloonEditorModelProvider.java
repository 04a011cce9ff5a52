/*
 * Last factory in the BalloonEditorModel.FACTORY chain: create hands back createModel, which
 * builds a new BalloonEditorDialog over the given view cache on every call.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class BalloonEditorModelProvider extends BalloonEditorModelFactoryBase {
    
    final BalloonEditorModelFactory factory;
    
    BalloonEditorModelProvider(BalloonEditorModelFactory factory) {
        this.factory = factory;
    }
    
    public BalloonEditorModel createModel(ViewCache cache) {
        return new BalloonEditorDialog(cache);
    }
    
    @Override
    public ViewHandle create(ViewCache cache) {
        return createModel(cache);
    }

}
