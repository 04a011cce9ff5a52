package com.elvovex.lib.gear.ware.rank.adjust;

/**
 * Fired by a rank panel after one of its adjustments succeeds.
 */
public interface ChangeListener {

	/**
	 * Called when any one of a player's rankings has been adjusted.
	 */
	public void onChange();

}
