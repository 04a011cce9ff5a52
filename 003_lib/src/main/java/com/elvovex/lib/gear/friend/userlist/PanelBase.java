package com.elvovex.lib.gear.friend.userlist;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.account.UserId;

/**
 * The social landing page for a signed in user. Shows all connections and a button option for
 * searching the entire user database.
 */
public abstract class PanelBase extends ViewHost {

    // view factory //
    public static final ViewKey panelFactory = new PanelFactoryProvider();

    // constructor //

    protected PanelBase(ViewCache viewCache) {
        super(viewCache);
    }

    // methods //

    public abstract void setListener(RefreshListener listener);

    /**
     * Binds the session that later actions use for their service calls.
     */
    public abstract void resolve(Session session);

    public abstract void setUser(UserId user);

    /**
     * Restricted mode hides the search and support rows.
     */
    public abstract void setRestricted(boolean restricted);

}
