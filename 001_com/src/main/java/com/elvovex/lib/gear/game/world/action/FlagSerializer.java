package com.elvovex.lib.gear.game.world.action;

import com.elvovex.lib.core.io.VersionedSerializer;
import com.elvovex.lib.core.io.bit.BitInput;
import com.elvovex.lib.core.io.bit.BitOutput;

/**
 * Serializer for send (user action). As there is no data, noting is ever written.
 */
class FlagSerializer extends VersionedSerializer {
	
	final Serializers owner;
	
	FlagSerializer(Serializers owner) {
		super();
		this.owner = owner;
	}
	
	@Override
	protected int getBits() { 
		return 1; 
	}
	
	/**
	 * Must stay empty as long as read consumes nothing; adding data needs a version bump.
	 */
	protected void write(BitOutput writer, SendAlter send) {
		// no argument data to write...
	}

	/**
	 * Always returns a fresh instance; the player is filled in by the caller.
	 */
	protected SendAlter read(BitInput reader, int version) {
		return new SendAlter();
	}

	@Override
	protected Object readData(BitInput reader, int version) {
		return this.read(reader, version);
	}

	@Override
	protected void writeData(BitOutput writer, Object value) {
		this.write(writer, (SendAlter)value);
	}

}
