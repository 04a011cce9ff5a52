/*
 * Key that combines a game and a user, stored as a ComparablePair with the game first and the user
 * second so that readers unpack it by position.
 */
package com.elvovex.lib.gear.identity;

import com.elvovex.lib.a.d.values.ComparablePair;
import com.elvovex.lib.tree.Wrapper;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.gear.account.UserId;

@SuppressWarnings("serial")
public final class GameUserPair extends Wrapper {
	
	public static final AbstractSerializer SERIALIZER = new GameUserPairSerializer();

	public GameUserPair(Game game, UserId user) {
		super(new ComparablePair(game, user));
	}
	
}
