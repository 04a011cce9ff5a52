package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * Fixes the key to BalloonEditorModel.FACTORY for every subclass.
 */
public abstract class BalloonEditorModelFactoryBase implements ViewFactory {

    /** Always returns the BalloonEditorModel.FACTORY, the unique, global object that represents this balloon editor model factory. */
    @Override
    public final ViewKey getKey() {
        return BalloonEditorModel.FACTORY;
    }
    
}
