/*
 * Makes getKey final and returns ProfilePresenter.FACTORY, so every provider subclass registers
 * under that one key.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * Shared view module descriptor repository base.
 */
public abstract class ProfilePresenterProviderBase implements ViewFactory {

    @Override
    public final ViewKey getKey() {
        return ProfilePresenter.FACTORY;
    }

}
