/*
 * Receives the updated profile after a game editor's update succeeds.
 */
package com.elvovex.lib.gear.game.setup2;

import com.elvovex.lib.gear.identity.Profile;

public interface UpdateCallback {
	
	public void onUpdate(Profile update);

}
