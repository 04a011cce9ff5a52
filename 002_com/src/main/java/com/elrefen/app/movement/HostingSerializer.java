/*
 * Saves and loads Hosting as its capacity followed by the count and Identifiers of the hosted
 * units. On reading, each Identifier is turned back into a unit through the Game2 context.
 */
package com.elrefen.app.movement;

import com.elvovex.lib.boot.exception.IoException;
import com.elrefen.app.savegame.Game2;
import com.elrefen.app.graphics.aspect.Unit2;
import com.elvovex.lib.codec.PairCodec;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.core.util.id.Identifier;

import java.util.ArrayList;

final class HostingSerializer extends PairCodec {

	@Override
	protected int tag() {
		return 1;
	}
	
	protected void writeHosting(OpWriter out, Game2 game, Hosting hosting) throws IoException { 
		out.writeAltValue(1);

		out.writeInt(hosting.capacity);
		
		out.writeInt(hosting.hosted.size());
		for (int i = 0; i < hosting.hosted.size(); i++) {
			Unit2 unit = (Unit2)hosting.hosted.get(i);
			Identifier id = unit.getId();
			Identifier.serializer.writeValue(out, id);
		}
	}
	
	protected Hosting readHosting(OpReader in, Game2 game, int version) throws IoException {
		Hosting hosting = new Hosting();

		hosting.capacity = in.readInt();
		
		// Capacity is read first so the list can be presized; the stored count, not the capacity,
		// bounds the loop.
		hosting.hosted = new ArrayList(hosting.capacity);
		int size = in.readInt();
		for (int i = 0; i < size; i++) {
			Identifier id = (Identifier)Identifier.serializer.readValue(in);
			// The unit found for each Identifier is added in stored order, so hosted indexes match
			// the saved ones.
			Unit2 unit = game.findUnit(id);
			hosting.hosted.add(unit);
		}
		
		return hosting;
	}

	@Override
	protected Object read(OpReader in, Object context, int version) throws IoException {
		return readHosting(in, (Game2)context, version);
	}

	@Override
	protected void write(OpWriter out, Object context, Object object) throws IoException {
		writeHosting(out, (Game2)context, (Hosting)object);
	}
	
}
