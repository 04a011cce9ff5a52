package com.elvovex.lib.gear.ware.rank.adjust;

/**
 * Called when a ranking has been adjusted, not when loading ends.
 */
public interface LoadCallback {

	/**
	 * Called when one of the player's rankings has been adjusted.
	 */
	public void onLoaded();

}
