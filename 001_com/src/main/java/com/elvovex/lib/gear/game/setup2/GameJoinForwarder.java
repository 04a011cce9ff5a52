/*
 * Join callback set by GameJoinDialog that passes onJoin to the dialog's listener, or drops it
 * when none is set.
 */
package com.elvovex.lib.gear.game.setup2;

class GameJoinForwarder implements GameJoinCallback {
	
	final GameJoinDialog owner;
	
	GameJoinForwarder(GameJoinDialog loc) {
		owner = loc;
	}

	@Override
	public void onJoin() {
		// pass on...
		if (owner.listener != null) {
			owner.listener.onJoin();
		}
	}

}
