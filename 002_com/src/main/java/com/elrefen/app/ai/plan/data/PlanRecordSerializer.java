/*
 * Writes a PlanRecord as the version count 1 followed by its nine fields, and reads them back in
 * the same order into a new record, so the two field sequences must match one for one. The turn
 * markers go out as full longs, so a Long.MIN_VALUE unset marker survives a round trip unchanged.
 * Bias is written as a single byte.
 */
package com.elrefen.app.ai.plan.data;

import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.codec.ObjectCodec;
import com.elvovex.lib.codec.binary.DataWriter;
import com.elvovex.lib.codec.binary.StructuredReader;

final class PlanRecordSerializer extends ObjectCodec {

	@Override
	protected int tag() {
		return 1;
	}

	protected void write(DataWriter out, PlanRecord data) {
		// write version 1 data...
		out.writeCount(1);
		// write record data...
		out.writeSmallInt(data.level);
		out.writeByte(data.bias);
		out.writeLong(data.firstTurn);
		out.writeLong(data.lastTurn);
		out.writeLong(data.nextTurn);
		out.writeLong(data.startTurn);
		out.writeLong(data.endTurn);
		out.writeSmallInt(data.cost);
		out.writeSmallInt(data.extra);
	}

	protected PlanRecord read(StructuredReader in, int version) throws LocalizedException {
		// read version 1 data...
		PlanRecord data = new PlanRecord();
		// The record comes from the plain constructor, not create, but every field is overwritten
		// here, so unset markers come from the stream.
		data.level = in.readInt();
		data.bias = in.readByte();
		data.firstTurn = in.readLong();
		data.lastTurn = in.readLong();
		data.nextTurn = in.readLong();
		data.startTurn = in.readLong();
		data.endTurn = in.readLong();
		data.cost = in.readInt();
		data.extra = in.readInt();
		return(data);
	}

	@Override
	protected Object readValue(StructuredReader in, int version) throws LocalizedException {
		return(read(in, version));
	}

	@Override
	protected void writeValue(DataWriter out, Object obj) {
		write(out, (PlanRecord)obj);
	}

}
