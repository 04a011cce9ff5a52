/*
 * Contract for the player rank panel. TYPE is a PlayerRankPanelType, so resolving it yields a
 * PlayerRankPanel through PlayerRankPanelFactory. Callers set a RankPanelCallbacks listener, push
 * player data with updateRank and removePlayer, read it back with getPlayer and getPlayerCount,
 * and call showPlayerList to bring up the list.
 */
package com.elvovex.lib.gear.ware.rank.adjust;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.gear.keys.Permissions;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.b.h.cache.UserManager;
import com.elvovex.lib.gear.ware.rank.RankStanding;

/**
 * Base for the panel that shows the rank information and the list of players.
 * 
 */
public abstract class RankPanelBase extends ViewHost {

	public final static ViewKey TYPE = new PlayerRankPanelType();

	/** Optional. Use this constructor in conjunction with a ViewFactory. */
	protected RankPanelBase(ViewCache resolver) {
		super(resolver);
	}
	
	public abstract void setListener(RankPanelCallbacks listener);

	public abstract void showPlayerList();

	public abstract boolean addPlayer(UserId user);

	public abstract UserId getPlayer(int index);

	public abstract int getPlayerCount();
	
	public abstract void updateRank(Account record, Permissions permissions, Account rank, RankStanding standing, double expectedRank, double winProbability, boolean isLive, boolean isRankable, boolean isPlayer);

	public abstract void removePlayer(UserId user);

	public abstract void setGame(UserManager game);

}
