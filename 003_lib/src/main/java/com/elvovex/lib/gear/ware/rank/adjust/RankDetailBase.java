package com.elvovex.lib.gear.ware.rank.adjust;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.gear.keys.Permissions;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.b.h.cache.UserManager;
import com.elvovex.lib.gear.ware.rank.RankStanding;

/** Panel that displays the rank of a player. */
public abstract class RankDetailBase extends ViewHost {

	/**
	 * Key used to resolve the RankDetailBase implementation.
	 */
	public static final ViewKey FACTORY = new RankDetailFactoryBase();
	
	protected RankDetailBase(ViewCache environment) {
		super(environment);
	}

	/**
	 * Implementations receive profile, DEL and AFK events through this listener.
	 */
	public abstract void setListener(RankListener listener);
	
	/**
	 * Returns the user shown in the profile box, which may be null.
	 */
	public abstract UserId getPlayer();

	/** 
	 * Updates the panel to show the given player, rank, expected rank and win probability.
	 */
	public abstract void update(Account player, Permissions permissions, Account owner, RankStanding rank, double rating, double probability, boolean enabled, boolean editable, boolean addButton);

	/** 
	 * Sets the user manager used by the player panel.
	 */
	public abstract void setContext(UserManager manager);
	
}
