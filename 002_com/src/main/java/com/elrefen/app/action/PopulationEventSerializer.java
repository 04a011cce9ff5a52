/*
 * Writes a PopulationEvent as the value 1, the source id and the amount as an int, and reads the
 * id and the amount back into a new event.
 */
package com.elrefen.app.action;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.base.util.id.ObjectId;

final class PopulationEventSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}


	protected void writeEvent(OpWriter out, PopulationEvent event) throws IoException {
		out.writeAltValue(1);
		
		ObjectId.SERIALIZER.write(out, event.source);
		
		// amount can be negative, since the event can lower morale; writing it as an int keeps its
		// sign.
		out.writeInt(event.amount);
	}

	
	protected PopulationEvent readEvent(OpReader in, int tag) throws IoException {
		PopulationEvent event = new PopulationEvent();
		
		event.source = (ObjectId) ObjectId.SERIALIZER.read(in);
		
		event.amount = in.readInt();
		
		return event;
	}

	

	@Override
	protected Object readBody(OpReader in, int tag) throws IoException {
		return readEvent(in, tag);
	}

	@Override
	protected void writeBody(OpWriter out, Object value) throws IoException {
		// The cast fails for anything but a PopulationEvent.
		writeEvent(out, (PopulationEvent) value);
	}


}
