/*
 * Serializes a player under tag 1 as its account, written through ActorIo, followed by its stage
 * picture.
 */
package com.elvovex.lib.gear.ai;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.film.Picture2;

final class PlayerSerializer extends AbstractSerializer {
	
	PlayerSerializer() {
		super();
	}
	
	@Override
	protected int getTag() {
		return 1;
	}
	
	protected void writePlayer(OpWriter writer, Player player) throws IoException {
		ActorIo.writeActor(writer, player.actor);
		Picture2.serializer.write(writer, player.stage);
	}
	
	protected Player readPlayer(OpReader reader, int bits) throws IoException {
		Player result = new Player();
		
		result.actor = ActorIo.readActor(reader);
		// The account is wrapped twice. ActorIo has already set an ActorProxy as its group, and
		// this line wraps that proxy in a PlayerProxy, as the Player factories do.
		result.actor.setGroup(new PlayerProxy(result, result.actor.getGroup()));
		// Read after the account, in the same order the writer used.
		result.stage = (Picture2)Picture2.serializer.read(reader);
		
		return result;
	}

	@Override
	protected Object readBody(OpReader reader, int bits) throws IoException {
		return readPlayer(reader, bits);
	}

	@Override
	protected void writeBody(OpWriter writer, Object object) throws IoException {
		writePlayer(writer, (Player)object);
	}

}
