package com.elvovex.lib.gear.clock.model;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.schedule.Schedule;

/** Serializer for the GameClockModel class. */
class GameClockSerializer extends AbstractSerializer {
    
	/**
	 * The write order must match read(): type, start, span, speed, term, rule. The alt values are
	 * written before start, span, speed and term.
	 */
	protected void write(OpWriter out, GameClockModel clock) throws IoException {
		// write time type
		TimeType.SERIALIZER.write(out, clock.timeControl);
		// write start
		out.writeAltValue(2);
		out.writeLong(clock.start);
		// write span
		out.writeAltValue(1);
		out.writeLong(clock.span);
		// write speed
		out.writeAltValue(3);
		out.writeInt(clock.speed);
		// write term
		out.writeAltValue(1);
		Schedule.SERIALIZER.write(out, clock.term);
		// write turn limit
		TurnLimit.codec.write(out, clock.rule);
    }
	
	/**
	 * The version argument selects the layout. Version 1 has no start, and versions below 3 have
	 * no speed; the missing fields default to 0 and 100.
	 */
	protected GameClockModel read(OpReader in, int version) throws IoException {
		GameClockModel clock;
		
		// create object
		clock = new GameClockModel();
		// read time type
		clock.timeControl = (TimeType)TimeType.SERIALIZER.read(in);
		// reader version 2
		if (version >= 2) {
			// read start 
			clock.start = in.readLong();
		} else {
			// use default
			clock.start = 0;
		}
		// read span
		clock.span = in.readLong();
		// reader version 3
		if (version >= 3) {
			// read speed
			clock.speed = in.readInt();
		} else {
			// use default
			clock.speed = 100;
		}
		// read term
		clock.term = (Schedule)Schedule.SERIALIZER.read(in);
		// read turn limit
		clock.rule = (TurnLimit)TurnLimit.codec.read(in);
		
		// return result
		return clock;
	}
	
	@Override
	protected Object readBody(OpReader in, int version) throws IoException {
		return read(in, version);
	}
	
	@Override
	protected void writeBody(OpWriter out, Object obj) throws IoException {
		write(out, (GameClockModel)obj);
	}
	
	/**
	 * Raise this number whenever the layout written by write() changes, and add a version branch
	 * in read().
	 */
	@Override
	protected int getTag() {
		// serializer version
		return 3;
	}

}
