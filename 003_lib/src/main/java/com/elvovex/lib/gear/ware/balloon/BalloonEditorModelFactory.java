/*
 * Key object behind BalloonEditorModel.FACTORY; createFactory returns createModelFactory, which
 * makes a new BalloonEditorModelProvider tied to this key on each call.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

class BalloonEditorModelFactory extends ViewKey {
    
    /** Creates the ViewFactory for this factory adapter. */
    public BalloonEditorModelFactoryBase createModelFactory() {
        return new BalloonEditorModelProvider(this);
    }
    
    @Override
    public ViewFactory createFactory() {
        return createModelFactory();
    }

}
