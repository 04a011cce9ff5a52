/*
 * Writes a TroopTransferEvent as the value 1 followed by the dying nation's id, and reads that id
 * back into a new event.
 */
package com.elrefen.app.action;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.base.util.id.ObjectId;

final class TroopTransferEventSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}


	protected void writeEvent(OpWriter out, TroopTransferEvent event) throws IoException {
		out.writeAltValue(1);
		
		ObjectId.SERIALIZER.write(out, event.source);
	}

	
	/**
	 * Only source is stored, so a read event carries just the nation's id; onFinish works out
	 * everything else from the game.
	 */
	protected TroopTransferEvent readEvent(OpReader in, int tag) throws IoException {
		TroopTransferEvent event = new TroopTransferEvent();

		event.source = (ObjectId) ObjectId.SERIALIZER.read(in);
		
		return event;
	}

	

	@Override
	protected Object readBody(OpReader in, int tag) throws IoException {
		return readEvent(in, tag);
	}

	@Override
	protected void writeBody(OpWriter out, Object value) throws IoException {
		writeEvent(out, (TroopTransferEvent) value);
	}

}
