package com.brineno.app.game.ware;

import com.brineno.app.world.GameSnapshot;
import com.brineno.app.world.SnapshotDigest;
import com.elvovex.lib.boot.handle.StoredResource;
import com.elvovex.lib.loader.Serializer;
import com.elvovex.lib.gear.endeavor.GameBundle;
import com.elvovex.lib.gear.endeavor.GameLoader;
import com.elvovex.lib.gear.game.match.Session;
import com.elvovex.lib.gear.identity.Game;

/**
 * Loader for "aocw" wares, kept as a lazily created singleton; it turns a GameSnapshot into a
 * SnapshotDigest.
 */
public final class GameWare extends GameLoader {

	/**
	 * The file extension of a save.
	 */
	private static final String EXTENSION = "sav";
	
	private static GameWare instance = null;
	
	private GameWare() {
		super("aocw", EXTENSION, EXTENSION + "-aocw", false);
	}
	
	/**
	 * Synchronized so two threads calling at once cannot create two instances.
	 */
	public static synchronized GameWare getInstance() {
	    if (instance == null) {
	      instance = new GameWare();
	    }
	    return instance;
	}
	
	public SnapshotDigest getLevel(GameSnapshot state) {
		return SnapshotDigest.from(state);
	}
	
	/**
	 * The save file of the given game (the file getFile names for a snapshot of that game).
	 */
	public StoredResource getLevel(Game game) {
		return getFolderPath().getStoredChild(game + "." + EXTENSION);
	}

	@Override
	public Serializer getCache() {
		return SnapshotDigest.SERIALIZER;
	}

	@Override
	public Serializer getConfig() {
		return GameSnapshot.SERIALIZER;
	}
	
	/**
	 * The cast throws ClassCastException for any session that is not a GameSnapshot.
	 */
	@Override
	public GameBundle createBundle(Session state) {
		return getLevel((GameSnapshot)state);
	}

}
