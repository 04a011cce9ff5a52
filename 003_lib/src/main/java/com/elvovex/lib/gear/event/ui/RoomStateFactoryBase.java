package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * This enables to create an instance of RoomState without a known constructor.
 */
public abstract class RoomStateFactoryBase implements ViewFactory {

    /**
     * Final so every subclass maps back to the single RoomState key.
     */
    @Override
    public final ViewKey getKey() {
        return RoomState.FACTORY;
    }

}
