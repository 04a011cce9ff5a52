/*
 * Serializer for MoveOrder2. writeOrder emits the ten leading fields and then the six trailing
 * refs, each ByteValue through ByteValue.SERIALIZER, the unit through AlertType.SERIALIZER and the
 * numbers through writeInt. readOrder fills a new MoveOrder2 in the identical sequence, and the
 * version argument has no effect on the layout.
 */
package com.brineno.app.action;

import com.brineno.app.diplomacy.AlertType;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.a.d.values.ByteValue;

/**
 * Used for serializes (stores/loads) of MoveOrder2 objects.
 */
final class MoveOrderCodec extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}

	protected void writeOrder(OpWriter out, MoveOrder2 state) throws IoException {
		ByteValue.SERIALIZER.write(out, state.sourceRef);
		ByteValue.SERIALIZER.write(out, state.targetRef);
		AlertType.SERIALIZER.write(out, state.unit);
		// Null refs reach ByteValue.SERIALIZER unchanged, so it must accept null for every ref
		// that create can leave empty.
		ByteValue.SERIALIZER.write(out, state.pathRef);
		out.writeInt(state.turns);
		ByteValue.SERIALIZER.write(out, state.stepRef);
		out.writeInt(state.steps);
		ByteValue.SERIALIZER.write(out, state.altRef);
		// strength and morale are adjacent ints; swapping them on only one side would exchange
		// their values without any read failure.
		out.writeInt(state.strength);
		out.writeInt(state.morale);

		// The six trailing refs keep the field order used in MoveOrder2, which differs from the
		// order their names suggest; the read side below matches this order.
		ByteValue.SERIALIZER.write(out, state.fromRef);
		ByteValue.SERIALIZER.write(out, state.toRef);
		ByteValue.SERIALIZER.write(out, state.flagRef);
		ByteValue.SERIALIZER.write(out, state.cargoRef);
		ByteValue.SERIALIZER.write(out, state.nextRef);
		ByteValue.SERIALIZER.write(out, state.finalRef);
	}

	/**
	 * The version parameter is unused, so this sixteen-field layout is the only one supported.
	 */
	protected MoveOrder2 readOrder(OpReader in, int version) throws IoException {
		MoveOrder2 state = new MoveOrder2();
		state.sourceRef = (ByteValue)ByteValue.SERIALIZER.read(in);
		state.targetRef = (ByteValue)ByteValue.SERIALIZER.read(in);
		state.unit = (AlertType)AlertType.SERIALIZER.read(in);
		state.pathRef = (ByteValue)ByteValue.SERIALIZER.read(in);
		state.turns = in.readInt();
		state.stepRef = (ByteValue)ByteValue.SERIALIZER.read(in);
		state.steps = in.readInt();
		state.altRef = (ByteValue)ByteValue.SERIALIZER.read(in);
		state.strength = in.readInt();
		state.morale = in.readInt();

		state.fromRef = (ByteValue)ByteValue.SERIALIZER.read(in);
		state.toRef = (ByteValue)ByteValue.SERIALIZER.read(in);
		state.flagRef = (ByteValue)ByteValue.SERIALIZER.read(in);
		state.cargoRef = (ByteValue)ByteValue.SERIALIZER.read(in);
		state.nextRef = (ByteValue)ByteValue.SERIALIZER.read(in);
		state.finalRef = (ByteValue)ByteValue.SERIALIZER.read(in);
		return state;
	}

	@Override
	protected Object readBody(OpReader in, int version) throws IoException {
		return readOrder(in, version);
	}

	@Override
	protected void writeBody(OpWriter out, Object o) throws IoException {
		writeOrder(out, (MoveOrder2)o);
	}
}
