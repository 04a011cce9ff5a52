/*
 * Base for profile view factories; the final getKey ties every subclass to ProfileBase.FACTORY.
 */
package com.elvovex.lib.gear.settings;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

/** Factory to create ProfileBase implementations. */
public abstract class ProfileFactoryBase implements ViewFactory {

    @Override
    public final ViewKey getKey() {
        return ProfileBase.FACTORY;
    }

}
