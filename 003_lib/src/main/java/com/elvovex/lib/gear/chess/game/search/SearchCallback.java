package com.elvovex.lib.gear.chess.game.search;

/**
 * Provides callback on move score for intermediate search results.
 */
public abstract class SearchCallback {

	/**
	 * Checked between moves by the search loop; set by stop() or by the engine when a search ends.
	 */
	boolean stopped;
	
	protected SearchCallback() {
	}
	
	public void stop() {
		stopped = true;
	}
	
	public abstract void reportScore(int value);
	
}
