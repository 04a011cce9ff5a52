package com.elvovex.lib.gear.game.world.action;

import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.core.io.VersionedSerializer;
import com.elvovex.lib.core.io.bit.BitInput;
import com.elvovex.lib.core.io.bit.BitOutput;
import com.elvovex.lib.core.state.model.State;
import com.elvovex.lib.a.random.LcgRandom;

/**
 * Serializer for make actions.
 */
class PairSerializer extends VersionedSerializer {
	
	final Serializers owner;
	
	PairSerializer(Serializers owner) {
		super();
		this.owner = owner;
	}
	
	@Override
	protected int getBits() { 
		return 1; 
	}
	
	protected void write(BitOutput  writer, MakeAlter respond) throws IoException {
		// State is written before setup, and read must follow the same order.
		State.SERIALIZER.writeNullable(writer, respond.state);
		LcgRandom.serializer.writeNullable(writer, respond.setup);
	}

	/**
	 * The version is ignored because this format has had only one layout.
	 */
	protected MakeAlter read(BitInput reader, int version) {
		MakeAlter result = new MakeAlter();
		// Either field may come back null, since both were written as nullable.
		result.state = (State)State.SERIALIZER.readValue(reader);
		result.setup = (LcgRandom)LcgRandom.serializer.readValue(reader);
		return result;
	}

	@Override
	protected Object readData(BitInput reader, int version) {
		return this.read(reader, version);
	}

	@Override
	protected void writeData(BitOutput writer, Object value) throws IoException {
		this.write(writer, (MakeAlter)value);
	}

}
