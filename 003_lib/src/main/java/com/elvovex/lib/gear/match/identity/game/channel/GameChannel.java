package com.elvovex.lib.gear.match.identity.game.channel;

import com.elvovex.lib.a.d.values.Suid;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.identity.Game;
import com.elvovex.lib.loader.AbstractSerializer;



/**
 * The game channel of a match session: the world of a game and its stream of changes, as the world
 * loader of a game session (gear.match.WorldLoader) calls it through GameSession.getWorldService().
 * Its client is gear.game.remote.WorldClient, which takes the last boolean of each call as the choice of
 * the compressed transfer (opcodes 5/6/7 in place of 1/2/3).
 */
public interface GameChannel {

	/**
	 * Loads the world of the game for the player (reload: the player reloads a world already
	 * shown); the callback receives the loaded binding (the world and the id of its latest change).
	 */
	public void loadWorld(Callback callback, Game game, UserId player, boolean reload);

	/**
	 * Loads the changes made after the change 'since', read with the codec; the callback receives
	 * them as a keyed list of entries (each with its change and its id).
	 */
	public void loadWorldData(Callback callback, AbstractSerializer codec, Game game, UserId player, Suid since, boolean forceUpdate);

	/**
	 * Sends one change of the player, written with the codec.
	 */
	public void saveWorldData(VoidCallback callback, AbstractSerializer codec, Game game, UserId player, Object change, boolean undoable);

}
