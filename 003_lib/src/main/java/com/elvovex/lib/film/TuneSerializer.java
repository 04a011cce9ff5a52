/*
 * Streams a tune as one byte block and always reads it back as an in-memory tune.
 */
package com.elvovex.lib.film;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;

class TuneSerializer extends AbstractSerializer {
		
	@Override
	protected int getTag() {
		return 1;
	}
		
	/**
	 * Writes the full byte array from getBytes; readData expects readBytes to return that same
	 * block.
	 */
	protected void writeData(OpWriter output, Tune tune) {
		output.writeBytes2(tune.getBytes());
	}
	
	/**
	 * The result is not retained, so no temp storage starts until retain is called.
	 */
	protected Tune readData(OpReader input, int version) throws IoException {
		return new ByteTune(input.readBytes());
	}

	@Override
	protected Object readBody(OpReader input, int version) throws IoException {
		return readData(input, version);
	}

	@Override
	protected void writeBody(OpWriter output, Object value) {
		writeData(output, (Tune) value);
	}
	
}
