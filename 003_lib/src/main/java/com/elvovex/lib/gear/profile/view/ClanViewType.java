package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * The base class for clan view types.
 */
public abstract class ClanViewType implements ViewFactory {
    
    @Override
    public final ViewKey getKey() {
        // Final so every subclass reports the same key and is found under ClanView.FACTORY.
        return ClanView.FACTORY;
    }
}
