package com.elvovex.lib.gear.admin;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * Factory for the ban list views.
 */
public abstract class BanListFactoryBase implements ViewFactory {
    
    @Override
    public final ViewKey getKey() {
        // Final, so every subclass is keyed to the ban list type.
        return BanListBase.TYPE;
    }
    
}
