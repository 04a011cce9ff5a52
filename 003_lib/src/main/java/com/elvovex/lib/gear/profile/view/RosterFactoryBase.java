/*
 * Base for roster controller factories; getKey is final, so every subclass reports
 * RosterController.FACTORY.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class RosterFactoryBase implements ViewFactory {
    @Override
    public final ViewKey getKey() {
        return RosterController.FACTORY;
    }
}
