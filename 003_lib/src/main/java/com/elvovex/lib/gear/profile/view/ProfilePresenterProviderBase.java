package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.base.ui.view.ViewFactory;
import com.elvovex.lib.base.ui.view.ViewKey;

/**
 * Shared view module descriptor repository base.
 */
public abstract class ProfilePresenterProviderBase implements ViewFactory {

    @Override
    public final ViewKey getKey() {
        return ProfilePresenter.FACTORY;
    }

}
