/*
 * Abstract profile view in the user-list view model hierarchy whose FACTORY key, a
 * ProfileViewFactory, yields AccountSecurityView instances; subclasses load a profile from a
 * session and a user id.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class ProfileViewBase extends UserListViewModelBase {

    /*
     * The 'abstract' factory supplier of this type of view.
     */
    public static final ViewKey FACTORY = new ProfileViewFactory();

    protected ProfileViewBase(ViewCache viewCache) {
        super(viewCache);
    }

    public abstract void loadProfile(Session session, UserId userContext);

}
