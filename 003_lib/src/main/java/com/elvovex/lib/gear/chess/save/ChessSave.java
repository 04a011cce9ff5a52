/*
 * Supplies one shared chess save loader, built lazily on first request. It turns a session, which
 * must be a Game, into a GameRecord bundle, and reports GameRecord's serializer as cache and
 * Game's serializer as config.
 */
package com.elvovex.lib.gear.chess.save;

import com.elvovex.lib.loader.Serializer;
import com.elvovex.lib.gear.endeavor.GameBundle;
import com.elvovex.lib.gear.endeavor.GameLoader;
import com.elvovex.lib.gear.chess.game.Game;
import com.elvovex.lib.gear.chess.game.GameRecord;
import com.elvovex.lib.gear.game.match.Session;

public final class ChessSave extends GameLoader {

	private static ChessSave instance = null;
	
	private ChessSave() {
		super("chess", "sav", "sav-chess", false);
	}
	
	/**
	 * Synchronized so that concurrent first calls still build only one instance.
	 */
	public static synchronized ChessSave getInstance() {
		if (instance == null) {
			instance = new ChessSave();
		}
		return instance;
	}
	
	
	public GameRecord createSave(Game game) {
		return GameRecord.fromState(game);		
	}

	@Override
	public Serializer getCache() {
		return GameRecord.SERIALIZER;
	}

	@Override
	public Serializer getConfig() {
		return Game.SERIALIZER;
	}

	@Override
	public GameBundle createBundle(Session session) {
		return createSave((Game) session);
	}

}
