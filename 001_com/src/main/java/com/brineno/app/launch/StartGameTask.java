/*
 * Starts an online game from either a match manager or a session handle; each constructor sets
 * only one of the two fields. onDone loads the module for the pack on the game's badge, and
 * MatchLoadCallback then picks a path. With a match it calls loadRealmForMatch, which obtains a
 * session through SessionLoadCallback; otherwise it calls loadRealmForSession. Both paths end in
 * loadRealmForSession, which opens the game screen for SessionErrorCallback.
 */
package com.brineno.app.launch;

import com.brineno.app.main.BrineNoApp;
import com.brineno.app.rules.service.WareLauncher;
import com.brineno.app.ai.GameScreen;
import com.brineno.app.screen.GameApp;
import com.brineno.app.bundle.ModuleLoader;
import com.brineno.app.campaign.Realm;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.gear.game.GameManager;
import com.elvovex.lib.gear.game.GameSessionHandle;
import com.elvovex.lib.gear.ware.download.PackId;

public final class StartGameTask extends GameApp {

	/**
	 * Set only by the match constructor; onDone and MatchLoadCallback test it for null to choose
	 * the path, so session is read only when this is null.
	 */
	GameManager match;
	GameSessionHandle session;
	
	public StartGameTask(GameManager match) {
		// A match whose described status is not active is rejected here, before any loading
		// starts.
		if (!match.getStats().getStatus().describe().isActive())
			throw new RuntimeBootException("Coding error: we need to pass in a match!");
		this.match = match;
	}
	
	public StartGameTask(GameSessionHandle session) {
		this.session = session;
	}

	@Override
	public void onDone(Callback callback) {
		// load realm
		PackId mapId;
		
		if (match != null) {
			mapId = match.getStats().getBadge().getPack();
		} else {
			mapId = session.getStats().getBadge().getPack();
		}
		
		ModuleLoader.getInstance().loadModule(new MatchLoadCallback(StartGameTask.this, callback), ((WareLauncher) BrineNoApp.getSettings().getDelegate()).moduleFor(mapId));
	}
	
	void loadRealmForMatch(Callback callback, Realm realm, GameManager match) {
		match.playIfMatching(new SessionLoadCallback(StartGameTask.this, callback, realm));
	}
	
	void loadRealmForSession(Callback callback, Realm realm, GameSessionHandle session) {
		GameScreen.open(new SessionErrorCallback(StartGameTask.this, callback), realm, session);
	}

	@Override
	public boolean isFullscreen() {
		return false;
	}
}
