/*
 * View key behind ProfilePresenter.FACTORY; each createFactory call returns a new
 * ProfilePresenterProvider bound to this key.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * Shared view module descriptor factory.
 */
class ProfilePresenterFactory extends ViewKey {

    public ProfilePresenterProviderBase createProvider() {
        return new ProfilePresenterProvider(this);
    }

    @Override
    public ViewFactory createFactory() {
        return createProvider();
    }
}
