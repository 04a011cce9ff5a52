package com.elvovex.lib.gear.director.single;

import com.elvovex.lib.loader.SettableHolder;
import com.elvovex.lib.loader.RootLoader;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.ThreadSafeCallback;
import com.elvovex.lib.gear.game.director.GearHandle;
import com.elvovex.lib.gear.game.director.GearServer;
import com.elvovex.lib.gear.game.GameSessionHandle;
import com.elvovex.lib.a.d.values.KeyList;

/** Loads the world. */
final class WorldLoadCallback extends ThreadSafeCallback {

	final GameSessionHandle session;
	final GameSession2 game;
	final Callback callback;
	
	WorldLoadCallback(final GameSessionHandle session, final GameSession2 game, final Callback callback) {
		this.session = session;
		this.game = game;
		this.callback = callback;
	}
	
	/**
	 * Collects the config of every group so accounts and clans load only for players in the world.
	 */
	public void loadWorld(GearServer currentWorld) {
		// load all actual user based on world...
		KeyList players = new KeyList(currentWorld.count());
		// Empty slots and groups without a config are skipped.
		for (int i = 0; i < currentWorld.count(); i++) {
			GearHandle player = currentWorld.getGroup(i);
			if ((player != null) && (player.getConfig() != null)) {
				players.add(player.getConfig());
			}
		}

		// get information only for the players
		SettableHolder entries = new SettableHolder();
		SettableHolder observers = new SettableHolder();

		RootLoader loader = RootLoader.create();

		// create/load user feed, used to show avatars/player names while playing
		session.getSettings().getMembers(loader.createTracker(entries), players);

		// and clan info for the same players
		session.getSettings().getMemberships(loader.createTracker(observers), players);

		// once done...
		loader.attachDoneCallback(new LoadCallback(this, players, entries, observers, currentWorld));
	}
	
	@Override
	public void onFail(Exception error) {
		callback.fail(error);
	}

	@Override
	public void onSucceed(Object result) {
		// The result of the world load is expected to be a GearServer.
		loadWorld((GearServer) result);
	}
	
}
