/*
 * Key command that inverts the global font smoothing flag on each execute call, then logs the new
 * state by reading the flag back.
 */
package com.elvovex.lib.boot.input.keys;

import com.elvovex.lib.a.e.text.FontSmoothing;
import com.elvovex.lib.boot.logging.Log;

class HintingAction extends KeyCommand {

	HintingAction(Key key, boolean ctrl, boolean alt, boolean shift, String name) {
		super(key, ctrl, alt, shift, name);
	}
	
	public void execute() {
		FontSmoothing.setEnabled(!FontSmoothing.isEnabled());
		Log.debug("Hinting Default: " + (FontSmoothing.isEnabled()? "default" : "OFF"));
	}
	

}
