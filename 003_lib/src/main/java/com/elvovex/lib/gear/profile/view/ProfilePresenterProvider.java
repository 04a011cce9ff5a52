/*
 * Builds the concrete ProfilePresenter: create, given a ViewCache, returns a new UserInfoViewImpl
 * on that cache, while the base class reports ProfilePresenter.FACTORY as the key.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

/**
 * Shared view module descriptor repository.
 */
class ProfilePresenterProvider extends ProfilePresenterProviderBase {

    final ProfilePresenterFactory factory;

    ProfilePresenterProvider(ProfilePresenterFactory factory) {
        this.factory = factory;
    }

    public ProfilePresenter createPresenter(ViewCache cache) {
        return new UserInfoViewImpl(cache);
    }

    @Override
    public ViewHandle create(ViewCache cache) {
        return createPresenter(cache);
    }
}
