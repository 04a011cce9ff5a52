/*
 * Declares the member list view resolved through FACTORY, for which UserRosterFactoryProvider
 * supplies a ClanUserList. Callers give it a listener, session, current user and enabled flag, and
 * RosterWrapper forwards each of these.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.account.UserId;

public abstract class UserRoster extends ViewHost {
    public static final ViewKey FACTORY = new UserRosterFactory();

    protected UserRoster(ViewCache cache) {
        super(cache);
    }

    public abstract void setListener(RosterChangeListener listener);

    public abstract void setSession(Session manager);

    public abstract void setCurrentUser(UserId userId);

    public abstract void setEnabled(boolean b);
}
