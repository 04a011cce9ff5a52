package com.brineno.app.action;

import com.brineno.app.diplomacy.EventType;
import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.base.io.stream.DataReader;
import com.elvovex.lib.base.io.stream.DataWriter;
import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.ids.Octet;

/** Used for serializes (stores/loads) of Expedition objects. */
final class CityStateCodec extends AbstractCodec {

	@Override
	protected int getBits() {
		return 1;
	}

	/**
	 * Fields are written in a fixed order that readState must mirror exactly; adding, removing or
	 * reordering one here breaks every stream already written.
	 */
	protected void writeState(DataWriter out, Expedition state) throws IoException {
		Octet.serializer.writeNullable(out, state.actorId);
		Octet.serializer.writeNullable(out, state.leaderId);
		EventType.serializer.writeNullable(out, state.direction);
		Octet.serializer.writeNullable(out, state.tertiaryId);
		// Turn counts are written as plain ints with no null marker, so they always take a slot in
		// the stream even when zero.
		out.writeInt(state.quaternaryTurns);
		Octet.serializer.writeNullable(out, state.quinaryId);
		out.writeInt(state.senaryTurns);
		Octet.serializer.writeNullable(out, state.septenaryId);
		out.writeInt(state.octonaryTurns);
		out.writeInt(state.nonaryTurns);
		Octet.serializer.writeNullable(out, state.denaryId);
		Octet.serializer.writeNullable(out, state.undenaryId);
		Octet.serializer.writeNullable(out, state.duodenaryId);
		Octet.serializer.writeNullable(out, state.tredenaryId);
		Octet.serializer.writeNullable(out, state.quattuordenaryId);
		Octet.serializer.writeNullable(out, state.quindenaryId);
	}

	/**
	 * The version argument is not consulted, so every stream is read with the current field
	 * layout.
	 */
	protected Expedition readState(DataReader in, int version) {
		Expedition state = new Expedition();
		// Each read matches the write at the same position; nullable ids may come back null and
		// are stored as such.
		state.actorId = (Octet)Octet.serializer.readValue(in);
		state.leaderId = (Octet)Octet.serializer.readValue(in);
		state.direction = (EventType)EventType.serializer.readValue(in);
		state.tertiaryId = (Octet)Octet.serializer.readValue(in);
		state.quaternaryTurns = in.readInt();
		state.quinaryId = (Octet)Octet.serializer.readValue(in);
		state.senaryTurns = in.readInt();
		state.septenaryId = (Octet)Octet.serializer.readValue(in);
		state.octonaryTurns = in.readInt();
		state.nonaryTurns = in.readInt();
		state.denaryId = (Octet)Octet.serializer.readValue(in);
		state.undenaryId = (Octet)Octet.serializer.readValue(in);
		state.duodenaryId = (Octet)Octet.serializer.readValue(in);
		state.tredenaryId = (Octet)Octet.serializer.readValue(in);
		state.quattuordenaryId = (Octet)Octet.serializer.readValue(in);
		state.quindenaryId = (Octet)Octet.serializer.readValue(in);
		return state;
	}

	@Override
	protected Object readData(DataReader in, int version) {
		return readState(in, version);
	}

	@Override
	protected void writeData(DataWriter out, Object o) throws IoException {
		// The cast fails with ClassCastException if anything other than an Expedition is passed
		// in.
		writeState(out, (Expedition)o);
	}
}
