package com.elvovex.lib.gear.game.world.action;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.io.OpWriter;

/**
 * Serializer for send (user action). As there is no data, noting is ever written.
 */
class FlagSerializer extends AbstractSerializer {
	
	final Serializers owner;
	
	FlagSerializer(Serializers owner) {
		super();
		this.owner = owner;
	}
	
	@Override
	protected int getTag() { 
		return 1; 
	}
	
	/**
	 * Must stay empty as long as read consumes nothing; adding data needs a version bump.
	 */
	protected void write(OpWriter writer, SendAlter send) {
		// no argument data to write...
	}

	/**
	 * Always returns a fresh instance; the player is filled in by the caller.
	 */
	protected SendAlter read(OpReader reader, int version) throws IoException {
		return new SendAlter();
	}

	@Override
	protected Object readBody(OpReader reader, int version) throws IoException {
		return this.read(reader, version);
	}

	@Override
	protected void writeBody(OpWriter writer, Object value) {
		this.write(writer, (SendAlter)value);
	}

}
