/*
 * Writes and reads a Schedule field by field through the AbstractSerializer body hooks, using tag
 * 1. readSchedule must read fields in exactly the order writeSchedule writes them.
 */
package com.brineno.app.game.logic.control.ai.planning.schedule;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;

final class ScheduleSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}

	protected void writeSchedule(OpWriter to, Schedule s) throws IoException {
		// write the data
		to.writeInt(s.level);
		// Field order here, int, byte, five longs, two ints, must match readSchedule; reordering
		// either side shifts every later field.
		to.writeByte2(s.mood);

		to.writeLong(s.startTime);
		to.writeLong(s.endTime);

		to.writeLong(s.pauseTime);
		to.writeLong(s.resumeTime);

		to.writeLong(s.deadline);

		to.writeInt(s.priority);
		to.writeInt(s.rank);
	}

	protected Schedule readSchedule(OpReader from, int version) throws IoException {
		// read the data
		Schedule s = new Schedule();

		// Fields are assigned directly, so a stored level of 0 or any mood comes back as written,
		// without setLevel or setMood adjustments.
		s.level = from.readInt();
		s.mood = from.readByte2();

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
	protected Object readBody(OpReader from, int version) throws IoException {
		return readSchedule(from, version);
	}

	@Override
	protected void writeBody(OpWriter to, Object data) throws IoException {
		// The object is cast to Schedule; any other type throws ClassCastException here.
		writeSchedule(to, (Schedule)data);
	}

}
