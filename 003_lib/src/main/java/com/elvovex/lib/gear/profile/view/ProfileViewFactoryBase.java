/*
 * Base view factory whose final getKey reports ProfileViewBase.FACTORY whatever subclass builds
 * the view.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class ProfileViewFactoryBase implements ViewFactory {

    @Override
    public final ViewKey getKey() {
        return ProfileViewBase.FACTORY;
    }

}
