/*
 * Builds the concrete profile view: create returns a new ProfileDetailView on the given cache with
 * a null label set, while the base class reports ProfileViewBase2.FACTORY as the key.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

/**
 * Shared view module descriptor repository.
 */
class ProfileViewProvider extends ProfileViewProviderBase {

    final ProfileViewFactory2 factory;

    ProfileViewProvider(ProfileViewFactory2 factory) {
        this.factory = factory;
    }

    public ProfileViewBase2 createView(ViewCache cache) {
        return new ProfileDetailView(cache, null);
    }

    @Override
    public ViewHandle create(ViewCache cache) {
        return createView(cache);
    }
}
