/*
 * Abstract view contract for listing a user's relations: callers supply a RelationsListener, a
 * Session and a UserId. KEY is the view key whose factory creates RelationsToOtherAccountsView
 * instances.
 */
package com.elvovex.lib.gear.investigation;

import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.profile.view.UserListViewModelBase;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * The base for views listing the relations of a user to other accounts.
 */
public abstract class RelationsViewBase extends UserListViewModelBase {

    public static final ViewKey KEY = new RelationsViewBaseFactory();
    
    protected RelationsViewBase(ViewCache bag) {
        super(bag);
    }

    public abstract void setListener(RelationsListener listener);

    public abstract void setAccount(Session account);
    
    public abstract void setUser(UserId user);
}
