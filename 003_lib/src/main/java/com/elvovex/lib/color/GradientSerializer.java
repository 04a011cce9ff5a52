/*
 * Writes a gradient as a start int, an end int and an angle short, and reads the three back in
 * that order into a fresh gradient made through its hidden constructor.
 */
package com.elvovex.lib.color;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.loader.AbstractSerializer;

/**
 * Serializer for gradients.
 * 
 */
class GradientSerializer extends AbstractSerializer {
	
	@Override
	protected int getTag() {
		return 1;
	}
	
	protected void write(OpWriter out, Gradient gradient) {
		out.writeInt(gradient.start);
		out.writeInt(gradient.end);
		out.writeShort(gradient.angle);
	}
	
	protected Gradient read(OpReader in, int version) throws IoException {
		Gradient gradient = new Gradient();
		gradient.start = in.readInt();
		gradient.end = in.readInt();
		// Fields are set directly, so no blender is cached yet and getPaint builds one on first
		// use; the version argument is not consulted.
		gradient.angle = in.readShort();
		
		return gradient;
	}
	
	@Override
	protected Object readBody(OpReader in, int version) throws IoException {
		return read(in, version);
	}
	
	@Override
	protected void writeBody(OpWriter out, Object object) {
		write(out, (Gradient) object);
	}
	
}
