package com.elvovex.lib.gear.game.world.action;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.io.OpWriter;

/**
 * Serializer for quit (user action). As there is no data, noting is ever written.
 */
class EmptySerializer extends AbstractSerializer {
	
	final Serializers owner;
	
	EmptySerializer(Serializers owner) {
		super();
		this.owner = owner;
	}
	
	@Override
	protected int getTag() { 
		return 1; 
	}
	
	/**
	 * Writing nothing keeps the stream aligned only because read likewise consumes nothing.
	 */
	protected void write(OpWriter writer, QuitAlter quit) {
		// no argument data to write...
	}

	/**
	 * Always returns a fresh instance; the player is filled in by the caller.
	 */
	protected QuitAlter read(OpReader reader, int version) throws IoException {
		return new QuitAlter();
	}

	@Override
	protected Object readBody(OpReader reader, int version) throws IoException {
		return this.read(reader, version);
	}

	@Override
	protected void writeBody(OpWriter writer, Object value) {
		this.write(writer, (QuitAlter)value);
	}

}
