/*
 * Abstract painter for the awards window that takes a session to show. AwardsWindow resolves it
 * through TYPE.
 */
package com.elvovex.lib.gear.ware.award.ui;

import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.gear.daemon.Session;

public abstract class AbstractAwardsView extends Painter {

    /**
     * Key whose factory builds a new AwardsView on the cache it is given.
     */
    public static final ViewKey TYPE = new AwardsViewType();

    protected AbstractAwardsView(ViewCache cache) {
        super(cache);
    }
    
	public abstract void setSession(Session selection);
    
}
