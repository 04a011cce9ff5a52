/*
 * View key behind ProfileViewBase2.FACTORY; each createFactory call returns a new
 * ProfileViewProvider bound to this key.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * Shared view module descriptor factory.
 */
class ProfileViewFactory2 extends ViewKey {

    public ProfileViewProviderBase createProvider() {
        return new ProfileViewProvider(this);
    }

    @Override
    public ViewFactory createFactory() {
        return createProvider();
    }
}
