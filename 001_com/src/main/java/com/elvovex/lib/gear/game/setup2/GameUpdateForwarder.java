/*
 * Update callback that passes each updated profile to the listener of its GameEditorDialog, or
 * drops the profile when that listener is null.
 */
package com.elvovex.lib.gear.game.setup2;

import com.elvovex.lib.gear.identity.Profile;

class GameUpdateForwarder implements UpdateCallback {
	
	final GameEditorDialog owner;
	
	GameUpdateForwarder(GameEditorDialog loc) {
		owner = loc;
	}
	
	@Override
	public void onUpdate(Profile update) {
		if (owner.listener != null) {
			owner.listener.onUpdate(update);
		}
	}

}
