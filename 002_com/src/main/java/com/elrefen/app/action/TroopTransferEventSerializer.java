package com.elrefen.app.action;

import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.base.util.id.ObjectId;

/**
 * Codec for TroopTransferEvent; only the dying nation's id is stored.
 */
final class TroopTransferEventSerializer extends AbstractSerializer {

	@Override
	protected int tag() {
		return 1;
	}


	protected void writeEvent(OpWriter out, TroopTransferEvent event) {
		// The count is written but readEvent never reads it back, so the reader relies on the
		// codec layer to consume it.
		out.writeCount(1);
		
		ObjectId.SERIALIZER.write(out, event.source);
	}

	
	protected TroopTransferEvent readEvent(OpReader in, int tag) throws LocalizedException {
		TroopTransferEvent event = new TroopTransferEvent();

		event.source = (ObjectId) ObjectId.SERIALIZER.read(in);
		
		return event;
	}

	

	@Override
	protected Object readValue(OpReader in, int tag) throws LocalizedException {
		return readEvent(in, tag);
	}

	@Override
	protected void writeValue(OpWriter out, Object value) {
		writeEvent(out, (TroopTransferEvent) value);
	}

}
