/*
 * Stores a Ruler under tag 1 as an int count followed by each defender key written through
 * ByteValue.SERIALIZER. readRuler consumes the same layout in the same order, so the two methods
 * must change together.
 */
package com.brineno.app.objective;

import com.brineno.app.world.World;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.ObjectSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.collection.ObjectList;

final class RulerSerializer extends ObjectSerializer {
		
	@Override
	protected int getTag() {
		return 1;
	}
	
	protected void writeRuler(OpWriter out, World game, Ruler objective) throws IoException {
		out.writeInt(objective.defenders.size());
		for (int i = 0; i < objective.defenders.size(); i++) {
			ByteValue.SERIALIZER.write(out, objective.defenders.get(i));
		}
	}
	
	protected Ruler readRuler(OpReader in, World game, int version) throws IoException {
		Ruler objective = new Ruler();
		// The stored count sizes the list; a count of zero yields a Ruler with no defenders, which
		// create would have refused.
		int countDefenders = in.readInt();
		objective.defenders = new ObjectList(countDefenders);
		for (int i = 0; i < countDefenders; i++) {
			objective.defenders.add(ByteValue.SERIALIZER.read(in));
		}
		return objective;
	}
	
	@Override
	protected Object readValue(OpReader in, Object data, int version) throws IoException {
		return readRuler(in, (World) data, version);
	}
	
	@Override
	protected void writeValue(OpWriter out, Object data, Object value) throws IoException {
		writeRuler(out, (World) data, (Ruler) value);
	}
	
}
