package com.elvovex.lib.gear.app;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.core.math.version.compat.VersionGuard;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.ThreadSafeCallback;
import com.elvovex.lib.gear.game.GameSessionHandle;

/**
 * Callback to open a game.
 */
class GameOpenCallback extends ThreadSafeCallback {
	
	final TextBlock loadingScreen;
	final LoginContinuation owner;
	
	GameOpenCallback(LoginContinuation owner, TextBlock loadingScreen) {
		this.owner = owner;
		this.loadingScreen = loadingScreen;
	}
	
	/**
	 * Loading screen is disposed first so it closes on every path, including missing data.
	 */
	public void onOpenGame(GameSessionHandle session) {
		
		// destroy the progress bar
		loadingScreen.refresh();

		// Session, profile and stats must all be present; the version check below reads stats'
		// adapter info.
		if (session != null && session.getProfile() != null && session.getManager().getStats() != null) {
			
			// only continue if the game is compatible with the current client
			VersionGuard.ifCompatible(session.getManager().getStats().getBadge(), new GameOpenAction(this, session));
					
		} else {
			// game data is missing: cannot open the game
			Log.info("Error opening game (game-adapter or so was 'null'). Probably already removed.");
			Alerts.showMessage(Messages.translate("CannotFindTheGameDeletedETC[i18n]: Cannot find the game. It possibly was already deleted."));
		}
	}
	
    @Override
    public void onSucceed(Object result) {
    	onOpenGame((GameSessionHandle)result);
    }
    
    /**
     * Disposes the loading screen, logs, then shows the exception to the user.
     */
    @Override
    public void onFail(Exception e) {
    	// clear "loading" screen
		loadingScreen.refresh();
    	
        // error opening game...
        Log.info(e, "Error opening game.");

        // show the specific error message
        Alerts.showError(e);
    }
	
}
