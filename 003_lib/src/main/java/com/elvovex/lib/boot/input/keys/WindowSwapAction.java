/*
 * Key command that swaps the window between the SIZE_800X480 and SIZE_520x820 presets and logs the
 * chosen size; errors are caught and logged.
 */
package com.elvovex.lib.boot.input.keys;

import com.elvovex.lib.dialog.Services;
import com.elvovex.lib.boot.bitmap.Display;
import com.elvovex.lib.boot.bitmap.ScreenSize;
import com.elvovex.lib.boot.logging.Log;

class WindowSwapAction extends KeyCommand {

	WindowSwapAction(Key key, boolean ctrl, boolean alt, boolean shift, String name) {
		super(key, ctrl, alt, shift, name);
	}
	
	public void execute() {
		try {
			// toggle
			Display display = Services.getSettings();
			// Only SIZE_800X480 leads to SIZE_520x820; any other preset leads to SIZE_800X480, and
			// an unmatched size (null) leads to SIZE_520x820.
			ScreenSize size = ScreenSize.forDisplay(display);
			ScreenSize newSize = null;
			// one of the preset sizes?
			if (size == null) {
				// default to flip the window
				newSize = ScreenSize.SIZE_520x820;
			} else if (size.equals(ScreenSize.SIZE_800X480)) {
				// swap!
				newSize = ScreenSize.SIZE_520x820;
			} else {
				// swap!
				newSize = ScreenSize.SIZE_800X480;
			}
			display.setWindowSize(newSize.getWidth(), newSize.getHeight());
			Log.debug("Window swap: " + newSize);
		} catch (Exception e) {
			Log.error(e, "Error swapping window size.");
		}
	}

}
