package com.elvovex.lib.gear.ware.rank.adjust;

import com.elvovex.lib.a.d.values.Level;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.account.UserId;

/** 
 * The adapter allowing the rank list to retrieve rank related data from
 * the underlying game structure.
 */
public interface RankGameAdapter {

	/**
	 * True when the game is running live.
	 */
	public boolean isLive();
	
	/** Returns true if the adapting user is the game's owner (or administrator). */
	public boolean isOwner();
	
	/** Returns true if the given player record can be ranked. */
	public boolean isRankable(Account rank);
	
	/**
	 * The callback is told when the rank change for the target completes.
	 */
	public void setRank(VoidCallback callback, UserId target);
	
	public Level getRankRange();
	
	/** Requests the rank listing and passes it to the callback. */
	public void requestRank(Callback callback);

}
