/*
 * Saves and loads a Clock by delegating its only field, the timer, to Picture2's serializer;
 * readBody builds a new Clock and writeBody expects a Clock as its data.
 */
package com.brineno.app.diplomacy;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.film.Picture2;

final class ClockSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {	
		return 1;
	}
	
	protected void writeClock(OpWriter writer, Clock clock) throws IoException {
		Picture2.serializer.write(writer, clock.timer);
	}
	
	protected Clock readClock(OpReader reader, int bits) throws IoException {
		Clock clock = new Clock();
		// The field is set directly; the package-private constructor sets nothing else.
		clock.timer = (Picture2)Picture2.serializer.read(reader);
		return clock;
	}

	@Override
	protected Object readBody(OpReader reader, int bits) throws IoException {
		return this.readClock(reader, bits);
	}

	@Override
	protected void writeBody(OpWriter writer, Object data) throws IoException {
		this.writeClock(writer, (Clock)data);
	}

}
