package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.base.ui.view.ViewFactoryHolder;

/**
 * The base class for clan view types.
 */
public abstract class ClanViewType implements ViewFactory {
    
    @Override
    public final ViewFactoryHolder getKey() {
        // Final so every subclass reports the same key and is found under ClanView.FACTORY.
        return ClanView.FACTORY;
    }
}
