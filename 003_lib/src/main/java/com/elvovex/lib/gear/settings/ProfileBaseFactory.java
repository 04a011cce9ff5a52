/*
 * View key for profile views. Each factory request yields a new ProfileCreator, which builds
 * ProfilePanel instances.
 */
package com.elvovex.lib.gear.settings;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

/** Factory to create ProfileBase implementations. */
class ProfileBaseFactory extends ViewKey {

    public ProfileFactoryBase createView() {
        return new ProfileCreator(this);
    }

    @Override
    public ViewFactory createFactory() {
        return createView();
    }

}
