/*
 * Saves and loads a Schedule as start picture, end picture, index and count, with Picture2's
 * serializer handling both pictures and the two integers written directly.
 */
package com.brineno.app.diplomacy;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.film.Picture2;

final class ScheduleSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {	
		return 1;
	}
	
	protected void writeSchedule(OpWriter writer, Schedule schedule) throws IoException {
		Picture2.serializer.write(writer, schedule.start);
		Picture2.serializer.write(writer, schedule.end);
		writer.writeInt(schedule.index);
		writer.writeInt(schedule.count);
	}
	
	/**
	 * Reading must follow writeSchedule's order; since both pictures share a type, swapping start
	 * and end on one side only would swap them on load without any error.
	 */
	protected Schedule readSchedule(OpReader reader, int bits) throws IoException {
		Schedule schedule = new Schedule();
		schedule.start = (Picture2)Picture2.serializer.read(reader);
		schedule.end = (Picture2)Picture2.serializer.read(reader);
		schedule.index = reader.readInt();
		schedule.count = reader.readInt();
		return schedule;
	}

	@Override
	protected Object readBody(OpReader reader, int bits) throws IoException {
		return this.readSchedule(reader, bits);
	}

	@Override
	protected void writeBody(OpWriter writer, Object data) throws IoException {
		this.writeSchedule(writer, (Schedule)data);
	}

}
