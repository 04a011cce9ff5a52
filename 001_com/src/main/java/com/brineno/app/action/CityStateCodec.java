package com.brineno.app.action;

import com.brineno.app.diplomacy.EventType;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.a.d.values.ByteValue;

/** Used for serializes (stores/loads) of Expedition objects. */
final class CityStateCodec extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}

	/**
	 * Fields are written in a fixed order that readState must mirror exactly; adding, removing or
	 * reordering one here breaks every stream already written.
	 */
	protected void writeState(OpWriter out, Expedition state) throws IoException {
		ByteValue.SERIALIZER.write(out, state.actorId);
		ByteValue.SERIALIZER.write(out, state.leaderId);
		EventType.serializer.write(out, state.direction);
		ByteValue.SERIALIZER.write(out, state.tertiaryId);
		// Turn counts are written as plain ints with no null marker, so they always take a slot in
		// the stream even when zero.
		out.writeInt(state.quaternaryTurns);
		ByteValue.SERIALIZER.write(out, state.quinaryId);
		out.writeInt(state.senaryTurns);
		ByteValue.SERIALIZER.write(out, state.septenaryId);
		out.writeInt(state.octonaryTurns);
		out.writeInt(state.nonaryTurns);
		ByteValue.SERIALIZER.write(out, state.denaryId);
		ByteValue.SERIALIZER.write(out, state.undenaryId);
		ByteValue.SERIALIZER.write(out, state.duodenaryId);
		ByteValue.SERIALIZER.write(out, state.tredenaryId);
		ByteValue.SERIALIZER.write(out, state.quattuordenaryId);
		ByteValue.SERIALIZER.write(out, state.quindenaryId);
	}

	/**
	 * The version argument is not consulted, so every stream is read with the current field
	 * layout.
	 */
	protected Expedition readState(OpReader in, int version) throws IoException {
		Expedition state = new Expedition();
		// Each read matches the write at the same position; nullable ids may come back null and
		// are stored as such.
		state.actorId = (ByteValue)ByteValue.SERIALIZER.read(in);
		state.leaderId = (ByteValue)ByteValue.SERIALIZER.read(in);
		state.direction = (EventType)EventType.serializer.read(in);
		state.tertiaryId = (ByteValue)ByteValue.SERIALIZER.read(in);
		state.quaternaryTurns = in.readInt();
		state.quinaryId = (ByteValue)ByteValue.SERIALIZER.read(in);
		state.senaryTurns = in.readInt();
		state.septenaryId = (ByteValue)ByteValue.SERIALIZER.read(in);
		state.octonaryTurns = in.readInt();
		state.nonaryTurns = in.readInt();
		state.denaryId = (ByteValue)ByteValue.SERIALIZER.read(in);
		state.undenaryId = (ByteValue)ByteValue.SERIALIZER.read(in);
		state.duodenaryId = (ByteValue)ByteValue.SERIALIZER.read(in);
		state.tredenaryId = (ByteValue)ByteValue.SERIALIZER.read(in);
		state.quattuordenaryId = (ByteValue)ByteValue.SERIALIZER.read(in);
		state.quindenaryId = (ByteValue)ByteValue.SERIALIZER.read(in);
		return state;
	}

	@Override
	protected Object readBody(OpReader in, int version) throws IoException {
		return readState(in, version);
	}

	@Override
	protected void writeBody(OpWriter out, Object o) throws IoException {
		// The cast fails with ClassCastException if anything other than an Expedition is passed
		// in.
		writeState(out, (Expedition)o);
	}
}
