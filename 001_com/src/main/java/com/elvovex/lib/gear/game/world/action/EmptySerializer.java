package com.elvovex.lib.gear.game.world.action;

import com.elvovex.lib.core.io.VersionedSerializer;
import com.elvovex.lib.core.io.bit.BitInput;
import com.elvovex.lib.core.io.bit.BitOutput;

/**
 * Serializer for quit (user action). As there is no data, noting is ever written.
 */
class EmptySerializer extends VersionedSerializer {
	
	final Serializers owner;
	
	EmptySerializer(Serializers owner) {
		super();
		this.owner = owner;
	}
	
	@Override
	protected int getBits() { 
		return 1; 
	}
	
	/**
	 * Writing nothing keeps the stream aligned only because read likewise consumes nothing.
	 */
	protected void write(BitOutput writer, QuitAlter quit) {
		// no argument data to write...
	}

	/**
	 * Always returns a fresh instance; the player is filled in by the caller.
	 */
	protected QuitAlter read(BitInput reader, int version) {
		return new QuitAlter();
	}

	@Override
	protected Object readData(BitInput reader, int version) {
		return this.read(reader, version);
	}

	@Override
	protected void writeData(BitOutput writer, Object value) {
		this.write(writer, (QuitAlter)value);
	}

}
