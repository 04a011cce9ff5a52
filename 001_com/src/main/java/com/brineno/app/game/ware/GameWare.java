package com.brineno.app.game.ware;

import com.brineno.app.world.GameSnapshot;
import com.brineno.app.game.world.LevelDigest;
import com.elvovex.lib.base.serial.Serializer;
import com.elvovex.lib.gear.endeavor.cache.Digest;
import com.elvovex.lib.gear.endeavor.cache.EndeavorLoader;
import com.elvovex.lib.gear.game.director.LegacyGearApi;

/**
 * Loader for "aocw" wares, kept as a lazily created singleton; it turns a GameSnapshot into a
 * LevelDigest.
 */
public final class GameWare extends EndeavorLoader {

	private static GameWare instance = null;
	
	private GameWare() {
		super("aocw", false);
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
	
	public LevelDigest getLevel(GameSnapshot state) {
		return LevelDigest.of(state);
	}

	@Override
	public Serializer getWareType() {
		return LevelDigest.SERIALIZER;
	}

	@Override
	public Serializer getDefaultType() {
		return GameSnapshot.SERIALIZER;
	}
	
	/**
	 * The cast throws ClassCastException for any state that is not a GameSnapshot.
	 */
	@Override
	public Digest toDigest(LegacyGearApi state) {
		return getLevel((GameSnapshot)state);
	}

}
