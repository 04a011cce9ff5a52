package com.brineno.app.launch;

import com.brineno.app.main.BrineNoApp;
import com.brineno.app.rules.service.WareLauncher;
import com.brineno.app.ai.GameScreen;
import com.brineno.app.screen.GameApp;
import com.brineno.app.bundle.ModuleLoader;
import com.brineno.app.campaign.Realm;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.gear.match.MatchSession;
import com.elvovex.lib.gear.match.WorldSession;
import com.elvovex.lib.gear.ware.download.PackProp;

/**
 * Launch task for either a match or a world session; exactly one of the two fields is set, and the
 * other stays null.
 */
public final class StartGameTask extends GameApp {

	MatchSession match;
	WorldSession session;
	
	public StartGameTask(MatchSession match) {
		// Only sessions whose setup mode is a match are accepted here; anything else fails at
		// construction rather than mid-load.
		if (!match.getMatchState().getSetup().getMode().isMatch())
			throw new RuntimeBootException("Coding error: we need to pass in a match!");
		this.match = match;
	}
	
	public StartGameTask(WorldSession session) {
		this.session = session;
	}

	@Override
	public void onDone(Callback callback) {
		// load realm
		PackProp mapId;
		
		// The map pack comes from whichever of the two sources was given, so the matching module
		// can be loaded first.
		if (match != null) {
			mapId = match.getMatchState().getMap().getPack();
		} else {
			mapId = session.getGame().getMatchState().getMap().getPack();
		}
		
		ModuleLoader.getInstance().loadModule(new MatchLoadCallback(StartGameTask.this, callback), ((WareLauncher) BrineNoApp.getSettings().getConfig()).moduleFor(mapId));
	}
	
	/**
	 * A match must be loaded into a world session before the game screen can open, so this route
	 * ends in loadRealmForSession.
	 */
	void loadRealmForMatch(Callback callback, Realm realm, MatchSession match) {
		match.loadMatch(new SessionLoadCallback(StartGameTask.this, callback, realm));
	}
	
	void loadRealmForSession(Callback callback, Realm realm, WorldSession session) {
		GameScreen.open(new SessionErrorCallback(StartGameTask.this, callback), realm, session);
	}

	@Override
	public boolean isFullscreen() {
		return false;
	}
}
