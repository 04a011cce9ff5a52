/*
 * Key for UserRoster views; each createFactory call returns a new UserRosterFactoryProvider.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

class UserRosterFactory extends ViewKey {
    public ViewFactoryBase createController() {
        return new UserRosterFactoryProvider(this);
    }

    @Override
    public ViewFactory createFactory() {
        return createController();
    }
}
