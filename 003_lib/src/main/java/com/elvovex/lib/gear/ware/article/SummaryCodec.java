/*
 * Serializes a Summary under tag 1 as its Bookmark, written through Bookmark.codec, followed by
 * the active flag, the six long counters, the period and the two times. writeSummary and
 * readSummary must keep the same field order, because the stream has no field names.
 */
package com.elvovex.lib.gear.ware.article;

import com.elvovex.lib.a.d.values.Key2;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.loader.AbstractSerializer;

class SummaryCodec extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}

	protected void writeSummary(OpWriter output, Summary value) throws IoException {
		// write data
		Bookmark.codec.write(output, value.bookmark);
		output.writeBoolean(value.active);
		// The counters go in declaration order: started, finished, paused, resumed, total,
		// elapsed. Swapping two of them here but not in readSummary would exchange their values on
		// read without any error.
		output.writeLong(value.started);
		output.writeLong(value.finished);
		output.writeLong(value.paused);
		output.writeLong(value.resumed);
		output.writeLong(value.total);
		output.writeLong(value.elapsed);
		Key2.SERIALIZER.write(output, value.period);
		CalendarTime.serializer.write(output, value.start);
		CalendarTime.serializer.write(output, value.end);
	}
	
	protected Summary readSummary(OpReader input, int version) throws IoException {
		// read data
		Summary value = new Summary((Bookmark) Bookmark.codec.read(input));
		value.active = input.readBoolean();
		value.started = input.readLong();
		value.finished = input.readLong();
		value.paused = input.readLong();
		value.resumed = input.readLong();
		value.total = input.readLong();
		value.elapsed = input.readLong();
		value.period = (Key2) Key2.SERIALIZER.read(input);
		value.start = (CalendarTime) CalendarTime.serializer.read(input);
		value.end = (CalendarTime) CalendarTime.serializer.read(input);
		return value;
	}
	
	@Override
	protected Object readBody(OpReader input, int version) throws IoException {
		return readSummary(input, version);
	}

	@Override
	protected void writeBody(OpWriter output, Object object) throws IoException {
		writeSummary(output, (Summary) object);
	}
	
}
