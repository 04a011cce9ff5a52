/*
 * Key command that saves a PNG screenshot and, when a busy session is active, shows a translated
 * confirmation message.
 */
package com.elvovex.lib.boot.input.keys;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.boot.control.tool.layout.display.ScreenCapture;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.gear.app.GameClient;
import com.elvovex.lib.gear.daemon.Session;

class ScreenshotAction extends KeyCommand {

	ScreenshotAction(Key key, boolean ctrl, boolean alt, boolean shift, String name) {
		super(key, ctrl, alt, shift, name);
	}

	public void execute() {
		// A failed save skips the message step, and any exception from either step is caught and
		// logged rather than thrown out of execute.
		try {
            // save the PNG image
			ScreenCapture.saveScreenshot();
			
			// message to user
			Session session = GameClient.getGame();
			if (session != null && session.isBusy()) {
				String message = Messages.translate("ScreenshotTaken[i18n]: Screenshot Taken");
				session.getState().setMessage((CharSequence) message);
			}
		} catch (Exception e) {
			Log.error(e, "Error recording PNG.");
		}		
	}
	
}
