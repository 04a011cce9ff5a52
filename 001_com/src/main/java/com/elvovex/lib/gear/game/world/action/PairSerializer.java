/*
 * Encodes a MakeAlter body as its CalendarTime state followed by its SeededRandom setup, each
 * written by that type's own serializer. read builds a fresh MakeAlter and fills both fields from
 * the stream. The version argument is accepted but never consulted, so every version shares this
 * layout.
 */
package com.elvovex.lib.gear.game.world.action;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.random.SeededRandom;

/**
 * Serializer for make actions.
 */
class PairSerializer extends AbstractSerializer {
	
	final Serializers owner;
	
	PairSerializer(Serializers owner) {
		super();
		this.owner = owner;
	}
	
	@Override
	protected int getTag() { 
		return 1; 
	}
	
	protected void write(OpWriter  writer, MakeAlter respond) throws IoException {
		// The time is written before setup, and read must follow the same order.
		CalendarTime.serializer.write(writer, respond.state);
		SeededRandom.SERIALIZER.write(writer, respond.setup);
	}

	protected MakeAlter read(OpReader reader, int version) throws IoException {
		// Each call constructs its own MakeAlter and sets only state and setup; any other fields
		// keep what MakeAlter's constructor gives them.
		MakeAlter result = new MakeAlter();
		result.state = (CalendarTime)CalendarTime.serializer.read(reader);
		result.setup = (SeededRandom)SeededRandom.SERIALIZER.read(reader);
		return result;
	}

	@Override
	protected Object readBody(OpReader reader, int version) throws IoException {
		return this.read(reader, version);
	}

	@Override
	protected void writeBody(OpWriter writer, Object value) throws IoException {
		this.write(writer, (MakeAlter)value);
	}

}
