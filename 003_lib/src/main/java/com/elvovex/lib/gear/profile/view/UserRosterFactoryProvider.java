/*
 * Creates a new ClanUserList with the default environment on each call; the view cache passed in
 * goes unused.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class UserRosterFactoryProvider extends ViewFactoryBase {
    final UserRosterFactory factory;

    UserRosterFactoryProvider(UserRosterFactory factory) {
        super();
        this.factory = factory;
    }

    public UserRoster createController(ViewCache cache) {
        return new ClanUserList();
    }

    @Override
    public ViewHandle create(ViewCache cache) {
        return createController(cache);
    }
}
