package com.brineno.app.diplomacy;

import com.brineno.app.world.World;
import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.core.data.AbstractPairCodec;
import com.elvovex.lib.core.util.io.DataReader;
import com.elvovex.lib.core.util.io.DataWriter;

/**
 * Serialization of diplomatic inquiries.
 */
final class InquirySerializer extends AbstractPairCodec {

	@Override
	protected int getBits() {
		return 1;
	}
	
	protected void writeInquiry(DataWriter out, World data, Inquiry inquiry) throws IoException {
		// additional diplomacy data
		EventType.SERIALIZER.writeNullable(out, inquiry.topic);
		// Status is stored as its ordinal in one byte, so its constants must keep their order.
		out.writeByte((byte)inquiry.status.ordinal());
	}
	
	protected Inquiry readInquiry(DataReader in, World data, int version) {
		// Only subtype fields are read here; TopicSerializer then sets the shared fields.
		Inquiry inquiry = new Inquiry();
		
		inquiry.topic = (EventType) EventType.SERIALIZER.readValue(in);
		// An unknown byte throws an index error, because the status cache has only three entries.
		inquiry.status = InquiryStatus.getCache()[in.readByte()];
		
		return inquiry;
	}

	@Override
	protected Object readPairData(DataReader in, Object data, int version) {
		return readInquiry(in, (World) data, version);
	}

	@Override
	protected void writePairData(DataWriter out, Object data, Object item) throws IoException {
		writeInquiry(out, (World) data, (Inquiry) item);
	}

}
