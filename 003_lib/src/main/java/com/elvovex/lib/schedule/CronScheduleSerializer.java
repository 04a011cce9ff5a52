package com.elvovex.lib.schedule;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.loader.AbstractSerializer;

/**
 * Serializes cron schedules: the ordinal of each field's recurrence, in the order month, day,
 * weekday, hour, minute.
 */
class CronScheduleSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}

	protected void writeSchedule(OpWriter writer, CronSchedule schedule) {
		// Stores ordinals, so reordering or inserting recurrence entries changes the meaning of saved data.
		writer.writeByte2((byte)schedule.month.ordinal());
		writer.writeByte2((byte)schedule.day.ordinal());
		writer.writeByte2((byte)schedule.week.ordinal());
		writer.writeByte2((byte)schedule.hour.ordinal());
		writer.writeByte2((byte)schedule.minute.ordinal());
	}

	protected CronSchedule readSchedule(OpReader reader, int version) throws IoException {
		CronSchedule schedule = new CronSchedule();
		schedule.month = MonthRecurrence.getAll()[reader.readByte2()];
		schedule.day = DayRecurrence.getAll()[reader.readByte2()];
		schedule.week = WeekRecurrence.getAll()[reader.readByte2()];
		schedule.hour = HourRecurrence.getAll()[reader.readByte2()];
		schedule.minute = MinuteRecurrence.getAll()[reader.readByte2()];
		return schedule;
	}

	@Override
	protected Object readBody(OpReader reader, int version) throws IoException {
		return readSchedule(reader, version);
	}

	@Override
	protected void writeBody(OpWriter writer, Object o) {
		writeSchedule(writer, (CronSchedule)o);
	}

}
