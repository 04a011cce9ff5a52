/*
 * Writes and reads only the fields specific to an Inquiry: its event type, through the EventType
 * serializer, and then its status as one byte. TopicSerializer writes the key, time, requirement
 * and completed flag after these fields and restores them on read, so this serializer only yields
 * a complete Inquiry when nested inside that one.
 */
package com.brineno.app.diplomacy;

import com.brineno.app.world.World;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.ObjectSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;

/**
 * Serialization of diplomatic inquiries.
 */
final class InquirySerializer extends ObjectSerializer {

	@Override
	protected int getTag() {
		return 1;
	}
	
	protected void writeInquiry(OpWriter out, World data, Inquiry inquiry) throws IoException {
		// additional diplomacy data
		EventType.SERIALIZER.write(out, inquiry.topic);
		// The byte is the enum ordinal, so reordering or inserting InquiryStatus constants changes
		// how existing saves decode.
		out.writeByte2((byte)inquiry.status.ordinal());
	}
	
	protected Inquiry readInquiry(OpReader in, World data, int version) throws IoException {
		Inquiry inquiry = new Inquiry();
		
		inquiry.topic = (EventType) EventType.SERIALIZER.read(in);
		inquiry.status = InquiryStatus.getCache()[in.readByte2()];
		
		return inquiry;
	}

	@Override
	protected Object readValue(OpReader in, Object data, int version) throws IoException {
		return readInquiry(in, (World) data, version);
	}

	@Override
	protected void writeValue(OpWriter out, Object data, Object item) throws IoException {
		writeInquiry(out, (World) data, (Inquiry) item);
	}

}
