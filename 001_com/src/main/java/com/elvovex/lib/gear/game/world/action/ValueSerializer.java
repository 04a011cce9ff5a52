/*
 * Encodes a KickAlter body as its player3 UserId alone and decodes it into a new KickAlter. The
 * player field is not handled here: ShapeSerializer writes it after this body and sets it after
 * read returns. A KickAlter read through this serializer alone therefore has no player set.
 */
package com.elvovex.lib.gear.game.world.action;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.gear.account.UserId;

/**
 * Serializer for kick (user action).
 */
class ValueSerializer extends AbstractSerializer {
	
	final Serializers owner;
	
	ValueSerializer(Serializers owner) {
		super();
		this.owner = owner;
	}
	
	@Override
	protected int getTag() { 
		return 1; 
	}
	
	protected void write(OpWriter  writer, KickAlter kick) throws IoException {
		UserId.serializer.write(writer, kick.player3);
	}

	protected KickAlter read(OpReader reader, int version) throws IoException {
		KickAlter result = new KickAlter();
		result.player3 = (UserId)UserId.serializer.read(reader);
		return result;
	}

	@Override
	protected Object readBody(OpReader reader, int version) throws IoException {
		return this.read(reader, version);
	}

	@Override
	protected void writeBody(OpWriter writer, Object value) throws IoException {
		this.write(writer, (KickAlter)value);
	}

}
