package com.brineno.app.action;

import com.brineno.app.diplomacy.AlertType;
import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.base.io.stream.DataReader;
import com.elvovex.lib.base.io.stream.DataWriter;
import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.ids.Octet;

/**
 * Used for serializes (stores/loads) of MoveOrder2 objects.
 */
final class MoveOrderCodec extends AbstractCodec {

	@Override
	protected int getBits() {
		return 1;
	}

	/**
	 * The write order must match readOrder field for field; both halves change together or stored
	 * orders misread.
	 */
	protected void writeOrder(DataWriter out, MoveOrder2 state) throws IoException {
		Octet.serializer.writeNullable(out, state.sourceRef);
		Octet.serializer.writeNullable(out, state.targetRef);
		AlertType.serializer.writeNullable(out, state.unit);
		Octet.serializer.writeNullable(out, state.pathRef);
		out.writeInt(state.turns);
		Octet.serializer.writeNullable(out, state.stepRef);
		out.writeInt(state.steps);
		Octet.serializer.writeNullable(out, state.altRef);
		out.writeInt(state.strength);
		// strength and morale are the last plain ints before the block of nullable refs.
		out.writeInt(state.morale);

		Octet.serializer.writeNullable(out, state.fromRef);
		Octet.serializer.writeNullable(out, state.toRef);
		Octet.serializer.writeNullable(out, state.flagRef);
		Octet.serializer.writeNullable(out, state.cargoRef);
		Octet.serializer.writeNullable(out, state.nextRef);
		Octet.serializer.writeNullable(out, state.finalRef);
	}

	/**
	 * version is ignored, so older layouts are not told apart.
	 */
	protected MoveOrder2 readOrder(DataReader in, int version) {
		MoveOrder2 state = new MoveOrder2();
		state.sourceRef = (Octet)Octet.serializer.readValue(in);
		state.targetRef = (Octet)Octet.serializer.readValue(in);
		state.unit = (AlertType)AlertType.serializer.readValue(in);
		state.pathRef = (Octet)Octet.serializer.readValue(in);
		state.turns = in.readInt();
		state.stepRef = (Octet)Octet.serializer.readValue(in);
		state.steps = in.readInt();
		state.altRef = (Octet)Octet.serializer.readValue(in);
		state.strength = in.readInt();
		state.morale = in.readInt();

		// This second block was appended after the first; it has to keep the same position on both
		// sides.
		state.fromRef = (Octet)Octet.serializer.readValue(in);
		state.toRef = (Octet)Octet.serializer.readValue(in);
		state.flagRef = (Octet)Octet.serializer.readValue(in);
		state.cargoRef = (Octet)Octet.serializer.readValue(in);
		state.nextRef = (Octet)Octet.serializer.readValue(in);
		state.finalRef = (Octet)Octet.serializer.readValue(in);
		return state;
	}

	@Override
	protected Object readData(DataReader in, int version) {
		return readOrder(in, version);
	}

	@Override
	protected void writeData(DataWriter out, Object o) throws IoException {
		writeOrder(out, (MoveOrder2)o);
	}
}
