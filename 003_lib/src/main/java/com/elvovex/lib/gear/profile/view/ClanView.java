package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.account.UserId;

/**
 * The <code>ClanView</code> is the base class for views showing a clan.
 */
public abstract class ClanView extends ViewHost {

    /**
     * This single shared holder is the key that every clan view type returns.
     */
    public static final ViewKey FACTORY = new ClanViewFactory();

    protected ClanView(ViewCache parent) {
        super(parent);
    }

    /**
     * Sets the clan listener to capture control actions.
     */
    public abstract void setListener(ClanChangeListener listener);

    /**
     * Resolves the clan view after it has been instantiated.
     */
    public abstract void resolve(Session group);

    /**
     * Sets the (user) clan to be displayed here.
     *
     * @param userId - the user that holds the clan to be displayed here.
     */
    public abstract void setClan(UserId userId);
}
