package com.brineno.app.objective;

import com.brineno.app.world.World;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.loader.ObjectSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;

/**
 * Serialization of objectives: the type id (Objective.getTypeId) picks the class on read.
 */
final class ObjectiveSerializer extends ObjectSerializer {

	@Override
	protected int getTag() {
		return 1;
	}

	protected void writeObjective(OpWriter out, World game, Objective objective) throws IoException {
		int typeId = objective.getTypeId();
		out.writeInt(typeId);
		switch (typeId) {
		case 1:
			ConquestObjective.SERIALIZER.write(out, game, objective);
			break;
		case 3:
			OccupationObjective.SERIALIZER.write(out, game, objective);
			break;
		case 4:
			PercentageObjective.SERIALIZER.write(out, game, objective);
			break;
		case 5:
			TradeObjective.SERIALIZER.write(out, game, objective);
			break;
		case 6:
			Ruler.SERIALIZER.write(out, game, objective);
			break;
		default:
			throw new RuntimeBootException("Write not implemented for: " + objective);
		}
	}

	protected Objective readObjective(OpReader in, World game, int version) throws IoException {
		int typeId = in.readInt();
		switch (typeId) {
		case 1:
			return (Objective) ConquestObjective.SERIALIZER.read(in, game);
		case 3:
			return (Objective) OccupationObjective.SERIALIZER.read(in, game);
		case 4:
			return (Objective) PercentageObjective.SERIALIZER.read(in, game);
		case 5:
			return (Objective) TradeObjective.SERIALIZER.read(in, game);
		case 6:
			return (Objective) Ruler.SERIALIZER.read(in, game);
		default:
			throw new RuntimeBootException("Objective type not implemented: " + typeId);
		}
	}

	@Override
	protected Object readValue(OpReader in, Object data, int version) throws IoException {
		Objective objective = readObjective(in, (World) data, version);
		objective.game = (World) data;
		return objective;
	}

	@Override
	protected void writeValue(OpWriter out, Object data, Object value) throws IoException {
		writeObjective(out, (World) data, (Objective) value);
	}

}
