/*
 * Streams a toon as its clip followed by its canvas, each through that type's own serializer.
 */
package com.elvovex.lib.film;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.gear.ware.balloon2.Canvas;

class ToonSerializer extends AbstractSerializer {
		
	@Override
	protected int getTag() {
		return 1;
	}
		
	/**
	 * Either part may be null here, and each part's serializer receives it as is; this differs
	 * from the length-prefixed toBytes layout.
	 */
	protected void writeData(OpWriter output, Toon toon) throws IoException {
		Clip.TYPE.write(output, toon.data);
		Canvas.SERIALIZER.write(output, toon.metadata);
	}
	
	/**
	 * Uses the empty constructor and fills both fields in write order.
	 */
	protected Toon readData(OpReader input, int version) throws IoException {
		Toon toon = new Toon();
		toon.data = (Clip) Clip.TYPE.read(input);
		toon.metadata = (Canvas) Canvas.SERIALIZER.read(input);
		return toon;
	}

	@Override
	protected Object readBody(OpReader input, int version) throws IoException {
		return readData(input, version);
	}

	@Override
	protected void writeBody(OpWriter output, Object value) throws IoException {
		writeData(output, (Toon) value);
	}
	
}
