package com.brineno.app.diplomacy;

import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.core.codec.stream.CodecReader;
import com.elvovex.lib.core.codec.stream.CodecWriter;
import com.elvovex.lib.core.graphics.Picture;

/**
 * Both pictures may be null on write, followed by two ints for index and count, in that order.
 */
final class ScheduleSerializer extends AbstractCodec {

	@Override
	protected int getBits() {	
		return 1;
	}
	
	protected void writeSchedule(CodecWriter writer, Schedule schedule) throws IoException {
		Picture.serializer.writeNullable(writer, schedule.start);
		Picture.serializer.writeNullable(writer, schedule.end);
		writer.writeInt(schedule.index);
		writer.writeInt(schedule.count);
	}
	
	/**
	 * Pictures read as null produce a schedule whose acquire, release and update would then fail.
	 */
	protected Schedule readSchedule(CodecReader reader, int bits) {
		Schedule schedule = new Schedule();
		schedule.start = (Picture)Picture.serializer.readValue(reader);
		schedule.end = (Picture)Picture.serializer.readValue(reader);
		schedule.index = reader.readInt();
		schedule.count = reader.readInt();
		return schedule;
	}

	@Override
	protected Object readData(CodecReader reader, int bits) {
		return this.readSchedule(reader, bits);
	}

	@Override
	protected void writeData(CodecWriter writer, Object data) throws IoException {
		this.writeSchedule(writer, (Schedule)data);
	}

}
