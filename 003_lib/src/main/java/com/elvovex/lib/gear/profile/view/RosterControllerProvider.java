/*
 * Creates roster controllers for the RosterController key. Each call returns a new MemberEditPanel
 * and leaves the view cache passed in unused.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class RosterControllerProvider extends RosterFactoryBase {
    final RosterControllerFactory factory;

    RosterControllerProvider(RosterControllerFactory factory) {
        super();
        this.factory = factory;
    }

    public RosterController createController(ViewCache cache) {
        return new MemberEditPanel();
    }

    @Override
    public ViewHandle create(ViewCache cache) {
        return createController(cache);
    }
}
