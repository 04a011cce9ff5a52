package com.elvovex.lib.gear.app;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.gear.settings.Controllable;

/**
 * Starts playing the game of a play:// link once login goes ahead; a reset only logs.
 */
class LoginPlayListener implements Controllable {

	final String message;
	final AppShell owner;
	
	LoginPlayListener(AppShell owner, String message) {
		this.owner = owner;
		this.message = message;
	}
	
	@Override
	public void start() {
		String text = Messages.translate("loading[i18n]: loading")+"...";

        // This text block is passed to OpenPlayCallback, which hides it on success and on failure.
        final TextBlock loadingScreen = Alerts.createText(text);

        GameClient.getGame().getManager().getGames().playLink(
                new OpenPlayCallback(this, loadingScreen),
                message);
	}
	
	@Override
	public void onReset() {
		// aborted...
    	Log.info("User has aborted login: cannot go to play.");
	}
	
}
