/*
 * Receives an image panel's current gear whenever its document reports a change.
 */
package com.elvovex.lib.gear.panel;

import com.elvovex.lib.gear.game.director.GearHandle;

public interface ImageChangeListener {
	
	public void onImageChanged(GearHandle content);

}
