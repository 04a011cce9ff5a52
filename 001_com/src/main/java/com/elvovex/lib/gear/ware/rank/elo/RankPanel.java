package com.elvovex.lib.gear.ware.rank.elo;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.b.h.cache.UserManager;
import com.elvovex.lib.gear.social.clan.ClanStats;
import com.elvovex.lib.gear.ware.rank.Echelon;
import com.elvovex.lib.gear.ware.rank.Ranking;

/**
 * View module contract for one rank row. PANEL_TYPE resolves through RankPanelFactory to
 * ClanRankPanel.
 */
public abstract class RankPanel extends Painter {
	  
	public final static ViewKey PANEL_TYPE = new RankPanelType();

    protected RankPanel(ViewCache context){
    	super(context);
    }
    
    public abstract void addListener(RankAccountListener listener);
    
    /**
     * A null rank means there is no data, and implementations should clear the view.
     */
    public abstract void setRankData(Echelon rank, Ranking rankUser, Account user, ClanStats clanStats, Account clan);
    
    public abstract void setGame(UserManager game);
	
}
