/*
 * Writes and reads a schedule as its wrap flag followed by twelve month bit lists, the weekday bit
 * list and the per-minute bit list. Both directions must keep this exact order for stored data to
 * round-trip.
 */
package com.elvovex.lib.schedule;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.collection.BitList;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;

/**
 * Serializes schedules.
 */
class ScheduleSerializer extends AbstractSerializer {
	
	@Override
	protected int getTag() {
		// Tag that the base serializer uses to identify this kind of record.
		return 1;
	}
	
    /**
     * The loop writes exactly twelve month lists, so the schedule's months array must hold at
     * least twelve entries.
     */
    protected void writeSchedule(OpWriter writer, Schedule schedule) throws IoException {
    	writer.writeBoolean(schedule.wrapAround);

    	for (int i = 0; i < 12; i++) {
    		BitList.serializer.write(writer, schedule.months[i]);
    	}
        BitList.serializer.write(writer, schedule.weekdays);
        BitList.serializer.write(writer, schedule.minutes);
    }

    /**
     * Fills the package-level fields directly, bypassing the defaults set by
     * Schedule.createWithDefault.
     */
    protected Schedule readSchedule(OpReader reader, int version) throws IoException {
    	Schedule schedule = new Schedule();
    	
    	schedule.wrapAround = reader.readBoolean();

    	schedule.months = new BitList[12];
    	for (int i = 0; i < 12; i++) {
    		// Each list is cast without a check, so a stream holding another type fails here.
    		schedule.months[i] = (BitList)BitList.serializer.read(reader);
    	}
        schedule.weekdays = (BitList)BitList.serializer.read(reader);
        schedule.minutes = (BitList)BitList.serializer.read(reader);
    	return schedule;
    }

	@Override
	protected Object readBody(OpReader reader, int version) throws IoException {
		return readSchedule(reader, version);
	}

	@Override
	protected void writeBody(OpWriter writer, Object o) throws IoException {
		writeSchedule(writer, (Schedule)o);
	}
    
}
