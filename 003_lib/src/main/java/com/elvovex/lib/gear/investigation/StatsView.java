/*
 * Abstract painter contract for the statistics view used by RelationsDialog: it takes a
 * RelationSelectionListener, a Session through resolve, and an Account. KEY maps to a factory that
 * produces AccessStatisticsView.
 */
package com.elvovex.lib.gear.investigation;

import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class StatsView extends Painter {
    
    public static final ViewKey KEY = new StatsViewFactory();
    
    protected StatsView(ViewCache bag) {
        super(bag);
    }

    public abstract void setListener(RelationSelectionListener listener);
    
    public abstract void resolve(Session account);
    
    public abstract void setUser(Account user);
}
