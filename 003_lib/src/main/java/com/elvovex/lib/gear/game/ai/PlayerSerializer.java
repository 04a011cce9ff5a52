package com.elvovex.lib.gear.game.ai;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.gear.account.Record;

/**
 * Static methods to help with serializing Records.
 */
@Deprecated
public final class PlayerSerializer {

	public static void write(OpWriter out, Record player) throws IoException {
		Record.SERIALIZER.write(out, player);
	}
	
	public static Record read(OpReader in) throws IoException {
		// Every record read here gets a new PlayerCache proxy attached.
		Record player = (Record)Record.SERIALIZER.read(in);
		// attach the rendering proxy
		player.setDetailInfo(new PlayerCache(player));
		return player;
	}
	
}
