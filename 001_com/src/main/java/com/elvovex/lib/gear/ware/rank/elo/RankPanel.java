/*
 * Contract for a ranked-entry row view, registered under PANEL_TYPE, whose factory creates a
 * ClanRankPanel. Callers attach a listener, supply a session through setGame, and push one entry's
 * data with setRankData; ClanRankPanel treats a null rank as a request to clear the row.
 */
package com.elvovex.lib.gear.ware.rank.elo;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.b.h.cache.UserManager;
import com.elvovex.lib.gear.keys.Permissions;
import com.elvovex.lib.gear.ware.rank.RankRecord;
import com.elvovex.lib.gear.ware.rank.RankData;

public abstract class RankPanel extends ViewHost {
	  
	public final static ViewKey PANEL_TYPE = new RankPanelType();

    protected RankPanel(ViewCache context){
    	super(context);
    }
    
    public abstract void addListener(RankAccountListener listener);
    
    public abstract void setRankData(RankRecord rank, RankData rankUser, Account user, Permissions clanStats, Account clan);
    
    public abstract void setGame(UserManager game);
	
}
