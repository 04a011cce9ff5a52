package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewFactoryProvider;

/**
 * Provider bound to ProfileViewBase.FACTORY; each create call returns a new factory.
 */
class ProfileViewFactory extends ViewFactoryProvider {

    @Override
    public ViewFactory create() {
        return createFactory();
    }
    
    public ProfileViewFactoryBase createFactory() {
        return new ProfileViewFactoryImpl(this);
    }

}
