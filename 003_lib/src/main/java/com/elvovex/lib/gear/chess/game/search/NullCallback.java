/*
 * Ignores every reported score, while the stop flag inherited from SearchCallback still works.
 */
package com.elvovex.lib.gear.chess.game.search;

class NullCallback extends SearchCallback {

	@Override
	public void reportScore(int value) {
	}
	
}
