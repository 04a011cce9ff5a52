/*
 * Abstract host for the presenter shown beside the profile details, driven through setProfile,
 * setData, setSession, setEnabled and setAction. Its FACTORY key leads, through
 * ProfilePresenterFactory and ProfilePresenterProvider, to UserInfoViewImpl instances.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.gear.account.Link;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.b.h.cache.UserManager;
import com.elvovex.lib.gear.keys.Permissions;

public abstract class ProfilePresenter extends ViewHost {

    /**
     * Created once when the class is initialised; providers return this same instance from getKey,
     * so lookups by key match.
     */
    public static final ViewKey FACTORY = new ProfilePresenterFactory();

    protected ProfilePresenter(ViewCache cache) {
        super(cache);
    }

    /**
     * Set the action.
     */
    public abstract void setAction(ProfileAction2 action);

    /**
     * Sets the profile to display.
     */
    public abstract void setProfile(Account profile, Link extras, Permissions settings);

    /**
     * Set the data.
     */
    public abstract void setData(UserId id);

    /**
     * Set the session.
     */
    public abstract void setSession(UserManager session);

    /**
     * Enables/disables the presenter.
     */
    public abstract void setEnabled(boolean flag);

}
