/*
 * Game key node that wraps a Suid. It also has a serializer and a helper that formats a room, a
 * play and a game as a game URI.
 */
package com.elvovex.lib.gear.identity;

import com.elvovex.lib.a.d.values.Suid;
import com.elvovex.lib.tree.CompositeNode;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.gear.room.RoomKey;

/**
 * Key of a game.
 */
@SuppressWarnings("serial")
public final class Game extends CompositeNode {

	public static final AbstractSerializer SERIALIZER = new GameSerializer();

	public Game() {
		this(null);
	}
	
	public Game(Suid key) {
		super(key);
	}
	
	public static String toUri(RoomKey room, Play play, Game game) {
		// Uses each argument's toString; a null argument prints as "null".
		return "game://" + room + "," + play + "," + game;
	}
	
}
