package com.elvovex.lib.gear.app;

import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.core.math.version.compat.VersionGuard;
import com.elvovex.lib.boot.render.task.ThreadSafeCallback;
import com.elvovex.lib.gear.game.GameManager;
import com.elvovex.lib.gear.game.GameSessionHandle;

/**
 * Callback for a loaded game.
 */
class GameLoadCallback extends ThreadSafeCallback {
	
	final OpenPlayCallback owner;
	final GameManager game;
	
	GameLoadCallback(OpenPlayCallback owner, GameManager game) {
		this.owner = owner;
		this.game = game;
	}
	
	/**
	 * Progress dialog is disposed before the version check, so it closes even when the game is
	 * incompatible.
	 */
	public void onGameLoaded(GameSessionHandle session) {
		// clear "loading" screen
		owner.progressDialog.refresh();

		// only continue if the game is compatible with the current client
		VersionGuard.ifCompatible(game.getStats().getBadge(), new GameLoadAction(this, session));
	}
	
    @Override
    public void onSucceed(Object result) {
    	onGameLoaded((GameSessionHandle)result);
    }
    
    /**
     * The loading dialog must close on failure too, otherwise it would stay on screen behind the
     * error.
     */
    @Override
    public void onFail(Exception e) {
    	// clear "loading" screen
    	owner.progressDialog.refresh();
    	
        Alerts.showError(e);
    }
	
}
