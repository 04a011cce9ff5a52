package com.brineno.app.game.logic.control.ai.planning.schedule;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.core.io.stream.DataReader;
import com.elvovex.lib.core.io.stream.DataWriter;

/**
 * Writes and reads the Schedule fields as a fixed binary layout of one int, one byte, five longs
 * and two ints.
 */
final class ScheduleSerializer extends AbstractCodec {

	@Override
	protected int getBits() {
		return 1;
	}

	protected void writeSchedule(DataWriter to, Schedule s) {
		// write the data
		to.writeInt(s.level);
		to.writeByte(s.mood);

		to.writeLong(s.startTime);
		to.writeLong(s.endTime);

		to.writeLong(s.pauseTime);
		to.writeLong(s.resumeTime);

		to.writeLong(s.deadline);

		to.writeInt(s.priority);
		to.writeInt(s.rank);
	}

	protected Schedule readSchedule(DataReader from, int version) {
		// read the data
		Schedule s = new Schedule();

		s.level = from.readInt();
		// Mood is read straight into its field without the setter's clamp, so the stored byte is
		// used as it is.
		s.mood = from.readByte();

		s.startTime = from.readLong();
		s.endTime = from.readLong();

		s.pauseTime = from.readLong();
		s.resumeTime = from.readLong();

		s.deadline = from.readLong();

		s.priority = from.readInt();
		s.rank = from.readInt();

		return s;
	}


	/* Abstract codec methods implementation. */

	@Override
	protected Object readData(DataReader from, int version) {
		return readSchedule(from, version);
	}

	@Override
	protected void writeData(DataWriter to, Object data) {
		writeSchedule(to, (Schedule)data);
	}

}
