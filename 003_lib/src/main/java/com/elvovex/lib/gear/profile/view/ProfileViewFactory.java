/*
 * View key whose factory is a new ProfileViewFactoryImpl on each call, each holding this key.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

class ProfileViewFactory extends ViewKey {

    @Override
    public ViewFactory createFactory() {
        return create();
    }
    
    public ProfileViewFactoryBase create() {
        return new ProfileViewFactoryImpl(this);
    }

}
