package com.brineno.app.objective;

import com.brineno.app.world.World;
import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.core.data.AbstractPairCodec;
import com.elvovex.lib.codec.stream.DataReader;
import com.elvovex.lib.codec.stream.DataWriter;
import com.elvovex.lib.ids.Octet;
import com.elvovex.lib.util.List2;

/**
 * Writes a count followed by that many nullable defender ids; readRuler relies on that exact
 * order.
 */
final class RulerSerializer extends AbstractPairCodec {
		
	@Override
	protected int getBits() {
		return 1;
	}
	
	protected void writeRuler(DataWriter out, World game, Ruler objective) throws IoException {
		out.writeInt(objective.defenders.size());
		for (int i = 0; i < objective.defenders.size(); i++) {
			Octet.serializer.writeNullable(out, objective.defenders.get(i));
		}
	}
	
	protected Ruler readRuler(DataReader in, World game, int version) {
		Ruler objective = new Ruler();
		// The count comes straight from the stream and is used as the list capacity.
		int countDefenders = in.readInt();
		objective.defenders = new List2(countDefenders);
		for (int i = 0; i < countDefenders; i++) {
			objective.defenders.add(Octet.serializer.readValue(in));
		}
		return objective;
	}
	
	@Override
	protected Object readPairData(DataReader in, Object data, int version) {
		return readRuler(in, (World) data, version);
	}
	
	@Override
	protected void writePairData(DataWriter out, Object data, Object value) throws IoException {
		writeRuler(out, (World) data, (Ruler) value);
	}
	
}
