/*
 * Key for RosterController views; each createFactory call makes a new provider.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

class RosterControllerFactory extends ViewKey {
    public RosterFactoryBase createController() {
        return new RosterControllerProvider(this);
    }

    @Override
    public ViewFactory createFactory() {
        return createController();
    }
}
