/*
 * Receives the join check outcome from GameCheckDialog: onConfirm to go ahead, onCancel to stop.
 */
package com.elvovex.lib.gear.game.setup2;

public interface GameCheckListener {

    void onConfirm();
	
	void onCancel();

}
