/*
 * Panel callback installed by GameCheckDialog that passes each outcome to the dialog's current
 * listener; when no listener is set, the outcome is dropped.
 */
package com.elvovex.lib.gear.game.setup2;

class GameCheckForwarder implements GameCheckCallback {
	
	final GameCheckDialog owner;
	
	GameCheckForwarder(GameCheckDialog loc) {
		owner = loc;
	}

	@Override
	public void onConfirm() {
		if (owner.listener != null) {
			owner.listener.onConfirm();
		}
	}

	@Override
	public void onCancel() {
		if (owner.listener != null) {
			owner.listener.onCancel();
		}
	}

}
