package com.elvovex.lib.gear.ware.rank.adjust;

/** Callback interface for rank changes. */
public interface RankChangeListener {

	/**
	 * Called with no arguments; listeners must query the current rank themselves.
	 */
	public void onRankChanged();
	
}
