/*
 * Callback that receives the id of the player an action is aimed at.
 */
package com.elvovex.lib.gear.ware.rank.adjust;

import com.elvovex.lib.gear.account.UserId;

/**
 * The player action.
 *
 */
public interface PlayerAction {
	
	public void onAction(UserId user);

}
