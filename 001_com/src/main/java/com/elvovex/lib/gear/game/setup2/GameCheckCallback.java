/*
 * Outcome of the join check reported by a check panel: onConfirm to go ahead, onCancel to stop.
 */
package com.elvovex.lib.gear.game.setup2;

public interface GameCheckCallback {
	
	void onConfirm();
	
	void onCancel();

}
