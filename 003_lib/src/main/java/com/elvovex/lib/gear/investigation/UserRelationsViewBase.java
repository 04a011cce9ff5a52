/*
 * Abstract painter contract for the user relations dialog: it takes a
 * UserRelationsSelectionListener, a Session and an Account. KEY maps to a factory that creates
 * UserRelationsView2.
 */
package com.elvovex.lib.gear.investigation;

import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class UserRelationsViewBase extends Painter {
    
    public static final ViewKey KEY = new UserRelationsViewFactory();
    
    protected UserRelationsViewBase(ViewCache bag) {
        super(bag);
    }

    public abstract void setListener(UserRelationsSelectionListener listener);
    
    public abstract void setAccount(Session account);
    
    public abstract void setUser(Account user);
}
