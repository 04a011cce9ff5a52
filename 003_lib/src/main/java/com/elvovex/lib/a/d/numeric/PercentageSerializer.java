/*
 * Writes a Percentage as its bare raw int with no type code, so the reader must already know the
 * value is a Percentage; a raw 150 reads back as new Percentage(150), which is 1.5.
 */
package com.elvovex.lib.a.d.numeric;

import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;

/**
 * A serializer for percentages.
 * 
 */
class PercentageSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}
	
	protected void writePercentage(OpWriter out, Percentage percentage) {
		out.writeInt(percentage.rawValue());
	}
	
	protected Percentage readPercentage(OpReader in, int version) throws IoException {
		return new Percentage(in.readInt());
	}
	
	@Override
	protected Object readBody(OpReader in, int version) throws IoException {
		return this.readPercentage(in, version);
	}
	
	@Override
	protected void writeBody(OpWriter out, Object object) {
		// A non-Percentage object fails here with ClassCastException.
		Percentage percentage = (Percentage) object;
		this.writePercentage(out, percentage);
	}
	
}
