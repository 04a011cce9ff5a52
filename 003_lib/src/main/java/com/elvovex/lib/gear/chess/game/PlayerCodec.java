/*
 * Writes a Player as the colour code char, the user id through UserId.serializer, the ready
 * boolean and the state code char. read consumes these in exactly that order, so reordering either
 * method breaks existing data.
 */
package com.elvovex.lib.gear.chess.game;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.gear.account.UserId;

class PlayerCodec extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}

	protected void write(OpWriter g, Player player) throws IoException {
		// data
		g.writeChar(player.color.code);
		UserId.serializer.write(g, player.info);
		g.writeBoolean(player.ready);
		g.writeChar(player.state.code);
	}

	protected Player read(OpReader c, int version) throws IoException {
		final Player player = new Player();
		
		// data
		player.color = Color.fromCode(c.readChar());
		// An unknown colour code falls back to WHITE rather than leaving color null, which
		// getSource would dereference.
		if (player.color == null) {
			player.color = Color.WHITE;
		}
		player.info = (UserId) UserId.serializer.read(c);
		player.ready = c.readBoolean();
		player.state = State.fromCode(c.readChar());
		// Likewise, an unrecognised state char is read as ALIVE, so state is never null after
		// reading.
		if (player.state == null) {
			player.state = State.ALIVE;
		}
		
		// all done :-)
		return player;
	}

	@Override
	protected Object readBody(OpReader c, int version) throws IoException {
		return read(c, version);
	}

	@Override
	protected void writeBody(OpWriter g, Object value) throws IoException {
		write(g, (Player) value);
	}

}
