/*
 * Delegates writing to Account.SERIALIZER, and on reading attaches a PlayerCache as the account's
 * group, so a record read back renders like one built by PeerChecks.createPeer.
 */
package com.elvovex.lib.gear.game.ai;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.gear.account.Account;

/**
 * Static methods to help with serializing Records.
 */
@Deprecated
public final class PlayerSerializer {

	public static void write(OpWriter out, Account player) throws IoException {
		Account.SERIALIZER.write(out, player);
	}
	
	public static Account read(OpReader in) throws IoException {
		Account player = (Account)Account.SERIALIZER.read(in);
		// attach the rendering proxy
		player.setGroup(new PlayerCache(player));
		return player;
	}
	
}
