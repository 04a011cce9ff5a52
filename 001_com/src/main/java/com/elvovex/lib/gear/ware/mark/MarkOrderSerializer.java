package com.elvovex.lib.gear.ware.mark;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.core.io.stream.DataReader;
import com.elvovex.lib.core.io.stream.DataWriter;

final class MarkOrderSerializer extends AbstractCodec {

	@Override
	protected int getBits() {
		return 1;
	}
	
	protected void write(DataWriter writer, MarkOrder order) {
		// One byte per value, so at most 128 constants fit before the signed byte goes negative.
		writer.writeByte((byte)order.ordinal());
	}	

	protected MarkOrder readOrder(DataReader reader, int version) {
		// An unknown byte throws ArrayIndexOutOfBoundsException rather than returning null.
		return MarkOrder.getAll()[reader.readByte()];
	}	

	@Override
	protected Object readData(DataReader reader, int version) {
		return readOrder(reader, version);
	}	

	@Override
	protected void writeData(DataWriter writer, Object object) {
		write(writer, (MarkOrder)object);
	}
}
