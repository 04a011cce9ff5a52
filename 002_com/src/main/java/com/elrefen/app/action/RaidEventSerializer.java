/*
 * Writes a RaidEvent as the value 1 followed by source, owner, place and reward, and reads those
 * four fields back in the same order into a new event.
 */
package com.elrefen.app.action;

import com.elvovex.lib.boot.exception.IoException;
import com.elrefen.app.engine.game.board.terrain.geo.Position;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.base.util.id.ObjectId;

final class RaidEventSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}


	/**
	 * The field order must match readEvent; reward goes through Position's serializer and the ids
	 * through ObjectId's.
	 */
	protected void writeEvent(OpWriter out, RaidEvent event) throws IoException {
		out.writeAltValue(1);
		
		ObjectId.SERIALIZER.write(out, event.source);
		
		ObjectId.SERIALIZER.write(out, event.owner);
		ObjectId.SERIALIZER.write(out, event.place);
		Position.SERIALIZER.write(out, event.reward);
	}

	
	protected RaidEvent readEvent(OpReader in, int tag) throws IoException {
		RaidEvent event = new RaidEvent();
		
		event.source = (ObjectId) ObjectId.SERIALIZER.read(in);
		
		event.owner = (ObjectId) ObjectId.SERIALIZER.read(in);
		event.place = (ObjectId) ObjectId.SERIALIZER.read(in);
		event.reward = (Position) Position.SERIALIZER.read(in);
		
		return event;
	}

	

	@Override
	protected Object readBody(OpReader in, int tag) throws IoException {
		return readEvent(in, tag);
	}

	/**
	 * writeBody casts first, so a value that is not a RaidEvent fails before anything is written.
	 */
	@Override
	protected void writeBody(OpWriter out, Object value) throws IoException {
		writeEvent(out, (RaidEvent) value);
	}


}
