package com.elrefen.app.action;

import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.codec.ObjectCodec;
import com.elvovex.lib.codec.binary.DataWriter;
import com.elvovex.lib.codec.binary.StructuredReader;
import com.elvovex.lib.base.util.id.ObjectId;

/**
 * Codec for PopulationEvent; fields are the source id, then the signed amount.
 */
final class PopulationEventSerializer extends ObjectCodec {

	@Override
	protected int tag() {
		return 1;
	}


	protected void writeEvent(DataWriter out, PopulationEvent event) {
		out.writeCount(1);
		
		ObjectId.SERIALIZER.write(out, event.source);
		
		// The amount is written with writeSmallInt but read back with readInt; both sides must
		// stay compatible for negative amounts.
		out.writeSmallInt(event.amount);
	}

	
	protected PopulationEvent readEvent(StructuredReader in, int tag) throws LocalizedException {
		PopulationEvent event = new PopulationEvent();
		
		event.source = (ObjectId) ObjectId.SERIALIZER.read(in);
		
		event.amount = in.readInt();
		
		return event;
	}

	

	@Override
	protected Object readValue(StructuredReader in, int tag) throws LocalizedException {
		return readEvent(in, tag);
	}

	@Override
	protected void writeValue(DataWriter out, Object value) {
		writeEvent(out, (PopulationEvent) value);
	}


}
