package com.elvovex.lib.gear.ware.rank.adjust;

/**
 * Implemented by whoever owns a RankAdjustItem to hear of rank changes.
 */
public interface ChangeCallback {

	/**
	 * Called when any one of the player's ranks has changed.
	 */
	public void onChange();

}
