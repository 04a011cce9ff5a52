package com.elvovex.lib.gear.ware.rank.adjust;

import com.elvovex.lib.gear.account.UserId;

/**
 * The callback interface for the player rank panel.
 *
 */
public interface RankPanelCallbacks {
	
	/**
	 * Fired when a player row is selected.
	 */
	public void onSelect(UserId user);
	
	/**
	 * Fired only after the user confirms the kick dialog.
	 */
	public void onKick(UserId user);

}
