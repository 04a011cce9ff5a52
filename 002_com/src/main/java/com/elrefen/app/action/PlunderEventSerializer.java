/*
 * Writes a PlunderEvent as the value 1 followed by source, owner, place and reward, and reads
 * those four fields back in the same order into a new event.
 */
package com.elrefen.app.action;

import com.elvovex.lib.boot.exception.IoException;
import com.elrefen.app.engine.game.board.terrain.geo.Position;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.base.util.id.ObjectId;

final class PlunderEventSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}


	/**
	 * The field order here must match readEvent, or the ids land in the wrong fields.
	 */
	protected void writeEvent(OpWriter out, PlunderEvent event) throws IoException {
		out.writeAltValue(1);
		
		ObjectId.SERIALIZER.write(out, event.source);
		
		ObjectId.SERIALIZER.write(out, event.owner);
		ObjectId.SERIALIZER.write(out, event.place);
		Position.SERIALIZER.write(out, event.reward);
	}

	
	protected PlunderEvent readEvent(OpReader in, int tag) throws IoException {
		PlunderEvent event = new PlunderEvent();
		
		event.source = (ObjectId) ObjectId.SERIALIZER.read(in);
		
		event.owner = (ObjectId) ObjectId.SERIALIZER.read(in);
		event.place = (ObjectId) ObjectId.SERIALIZER.read(in);
		event.reward = (Position) Position.SERIALIZER.read(in);
		
		return event;
	}

	

	/**
	 * readBody and writeBody adapt the untyped AbstractSerializer hooks to the typed methods;
	 * writeBody casts, so any value other than a PlunderEvent fails there.
	 */
	@Override
	protected Object readBody(OpReader in, int tag) throws IoException {
		return readEvent(in, tag);
	}

	@Override
	protected void writeBody(OpWriter out, Object value) throws IoException {
		writeEvent(out, (PlunderEvent) value);
	}


}
