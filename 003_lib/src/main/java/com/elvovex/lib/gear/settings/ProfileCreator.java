/*
 * Factory registered under ProfileBase.FACTORY through its base class. Every create call
 * constructs a fresh ProfilePanel on the given cache and returns it as the profile view.
 */
package com.elvovex.lib.gear.settings;

import com.elvovex.lib.ui.view.ViewHandle;
import com.elvovex.lib.ui.view.ViewCache;

class ProfileCreator extends ProfileFactoryBase {

    final ProfileBaseFactory factory;

    ProfileCreator(ProfileBaseFactory factory) {
        this.factory = factory;
    }

    public ProfileBase newProfile(ViewCache cache) {
        return new ProfilePanel(cache);
    }

    @Override
    public ViewHandle create(ViewCache cache) {
        return newProfile(cache);
    }

}
