package com.brineno.app.objective;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;

/**
 * Serialization of objective types: the id of the objective class the type belongs to (the same
 * ids as ObjectiveSerializer), read back as that class's shared TYPE.
 */
final class ObjectiveTypeSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}

	protected void writeType(OpWriter out, ObjectiveType type) throws IoException {
		if (type == ConquestObjective.TYPE) {
			out.writeInt(1);
		} else if (type == OccupationObjective.TYPE) {
			out.writeInt(3);
		} else if (type == PercentageObjective.TYPE) {
			out.writeInt(4);
		} else if (type == TradeObjective.TYPE) {
			out.writeInt(5);
		} else if (type == Ruler.TYPE) {
			out.writeInt(6);
		} else {
			throw new RuntimeBootException("Write not implemented for: " + type);
		}
	}

	protected ObjectiveType readType(OpReader in, int version) throws IoException {
		int typeId = in.readInt();
		switch (typeId) {
		case 1:
			return ConquestObjective.TYPE;
		case 3:
			return OccupationObjective.TYPE;
		case 4:
			return PercentageObjective.TYPE;
		case 5:
			return TradeObjective.TYPE;
		case 6:
			return Ruler.TYPE;
		default:
			throw new RuntimeBootException("Objective type not implemented: " + typeId);
		}
	}

	@Override
	protected Object readBody(OpReader in, int version) throws IoException {
		return readType(in, version);
	}

	@Override
	protected void writeBody(OpWriter out, Object data) throws IoException {
		writeType(out, (ObjectiveType) data);
	}

}
