/*
 * Stores and restores Expedition objects as a fixed sequence of fields: writeState emits each
 * field through its serializer or as a plain int, and readState rebuilds a new Expedition by
 * consuming the same fields in the same order. The untyped readBody and writeBody hooks of
 * AbstractSerializer only forward to these two typed methods. The two methods share no state, so
 * keeping their field order identical is the one rule that holds the format together.
 */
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
		// Returns the constant 1, the same tag every codec in this package returns.
		return 1;
	}

	/**
	 * ByteValue fields go through ByteValue.SERIALIZER, direction goes through
	 * EventType.SERIALIZER, and the plain values go through writeInt; readState must read them
	 * back in exactly this sequence.
	 */
	protected void writeState(OpWriter out, Expedition state) throws IoException {
		ByteValue.SERIALIZER.write(out, state.actorId);
		ByteValue.SERIALIZER.write(out, state.leaderId);
		EventType.SERIALIZER.write(out, state.direction);
		ByteValue.SERIALIZER.write(out, state.firstId);
		out.writeInt(state.firstValue);
		ByteValue.SERIALIZER.write(out, state.secondId);
		out.writeInt(state.secondValue);
		ByteValue.SERIALIZER.write(out, state.thirdId);
		out.writeInt(state.thirdValue);
		// fourthValue is written before fourthId, which reverses the id-then-value order of the
		// first three pairs; readState keeps the same reversal, and changing only one side would
		// shift every later field.
		out.writeInt(state.fourthValue);
		ByteValue.SERIALIZER.write(out, state.fourthId);
		ByteValue.SERIALIZER.write(out, state.fifthId);
		ByteValue.SERIALIZER.write(out, state.quinaryId);
		ByteValue.SERIALIZER.write(out, state.senaryId);
		ByteValue.SERIALIZER.write(out, state.septenaryId);
		ByteValue.SERIALIZER.write(out, state.octonaryId);
	}

	/**
	 * The version argument is never read, so every stored version is decoded with this one layout.
	 */
	protected Expedition readState(OpReader in, int version) throws IoException {
		Expedition state = new Expedition();
		state.actorId = (ByteValue)ByteValue.SERIALIZER.read(in);
		state.leaderId = (ByteValue)ByteValue.SERIALIZER.read(in);
		state.direction = (EventType)EventType.SERIALIZER.read(in);
		state.firstId = (ByteValue)ByteValue.SERIALIZER.read(in);
		state.firstValue = in.readInt();
		state.secondId = (ByteValue)ByteValue.SERIALIZER.read(in);
		state.secondValue = in.readInt();
		state.thirdId = (ByteValue)ByteValue.SERIALIZER.read(in);
		state.thirdValue = in.readInt();
		state.fourthValue = in.readInt();
		state.fourthId = (ByteValue)ByteValue.SERIALIZER.read(in);
		state.fifthId = (ByteValue)ByteValue.SERIALIZER.read(in);
		state.quinaryId = (ByteValue)ByteValue.SERIALIZER.read(in);
		state.senaryId = (ByteValue)ByteValue.SERIALIZER.read(in);
		state.septenaryId = (ByteValue)ByteValue.SERIALIZER.read(in);
		state.octonaryId = (ByteValue)ByteValue.SERIALIZER.read(in);
		return state;
	}

	@Override
	protected Object readBody(OpReader in, int version) throws IoException {
		return readState(in, version);
	}

	@Override
	protected void writeBody(OpWriter out, Object o) throws IoException {
		// The cast throws ClassCastException if anything other than an Expedition is passed in.
		writeState(out, (Expedition)o);
	}
}
