/*
 * Toggles fullscreen through the settings service and describes its shortcut differently per
 * platform.
 */
package com.elvovex.lib.boot.input.keys;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.identity.PlatformCategory;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.dialog.Services;
import com.elvovex.lib.text.StringUtil;

class FullscreenKey extends KeyCommand {

	FullscreenKey(Key key, boolean shift, boolean ctrl, boolean alt, String description) {
		super(key, shift, ctrl, alt, description);
	}
	
	public String getKeysText() {
		// Browser platforms show only the Escape icon and all others show Escape plus Shift, while
		// getKeysName returns the Shift form on every platform.
		if (BootController.systemInfo.getPlatformCategory() == PlatformCategory.BROWSER) {
			// browser: ESC only
			return StringUtil.iconKey(Key.ESCAPE);			
		} else {
			return StringUtil.iconKey(Key.ESCAPE) + "+" + StringUtil.iconKey(Key.SHIFT_LEFT);	
		}
	}

	public String getKeysName() {
		return "ESC + SHIFT";
	}

	public void execute() {
		// only if fullscreen can be toggled
		if (Services.getSettings().isFullScreenSupported()) {
			try
			{
				// When already fullscreen the window is restored, otherwise the screen mode is
				// applied; any exception is logged rather than thrown, so dispatch goes on to the
				// other commands.
				if (Services.getSettings().isFullScreen()) 
					Services.getSettings().restoreWindow();
				else 
					Services.getSettings().applyScreenMode();
			}
			catch(Exception e)
			{
				Log.error(e, "Error entering/exiting fullscreen mode.");
			}
		}
	}
}
