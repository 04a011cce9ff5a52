package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * Factory base whose key is fixed, so every subclass registers under the same editor type.
 */
public abstract class BalloonEditorFactoryBase implements ViewFactory {

    /** Always returns the BalloonEditorBase.FACTORY, the unique, global object that represents this balloon editor factory. */
    @Override
    public final ViewKey getKey() {
        return BalloonEditorBase.FACTORY;
    }
    
}
