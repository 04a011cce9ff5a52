/*
 * Listener for an updated profile, with the same single method as UpdateCallback.
 */
package com.elvovex.lib.gear.game.setup2;

import com.elvovex.lib.gear.identity.Profile;

public interface UpdateListener {
	
	public void onUpdate(Profile update);

}
