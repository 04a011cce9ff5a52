/*
 * Concrete factory behind ProfileViewBase.FACTORY that builds a new AccountSecurityView on the
 * given view cache for each create call.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.ui.view.ViewCache;

class ProfileViewFactoryImpl extends ProfileViewFactoryBase {
    final ProfileViewFactory factory;
    
    ProfileViewFactoryImpl(ProfileViewFactory factory) {
        this.factory = factory;
    }
    
    @Override
    public ProfileViewBase create(ViewCache viewCache) {
        return new AccountSecurityView(viewCache);
    }

}
