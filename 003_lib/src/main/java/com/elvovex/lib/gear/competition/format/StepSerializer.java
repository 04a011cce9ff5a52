/*
 * Writes a Step as its state through StepState.serializer, then its venue through
 * CalendarTime.serializer, then its number. Reading takes the three back in that order into a new
 * Step.
 */
package com.elvovex.lib.gear.competition.format;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.locale.clock.CalendarTime;

class StepSerializer extends AbstractSerializer {
	
	@Override
	protected int getTag() {
		return 1;
	}

	@Override
	protected void writeBody(OpWriter out, Object object) throws IoException {
		writeStep(out, (Step)object);
	}
	
	protected void writeStep(OpWriter out, Step step) throws IoException {
		StepState.serializer.write(out, step.state);

		//v1
		CalendarTime.serializer.write(out, step.venue);
		out.writeLong(step.number);
	}
	
	@Override
	protected Object readBody(OpReader in, int version) throws IoException {
		return readStep(in, version);
	}
	
	/**
	 * Relies on Java's left-to-right evaluation of constructor arguments to read state, venue and
	 * number in the order they were written.
	 */
	protected Step readStep(OpReader in, int version) throws IoException {
		//v1
		Step step = new Step(
			(StepState) StepState.serializer.read(in),
			(CalendarTime) CalendarTime.serializer.read(in),
			in.readLong()
		);
		return step;
	}
}
