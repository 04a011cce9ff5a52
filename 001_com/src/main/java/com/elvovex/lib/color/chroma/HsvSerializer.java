/*
 * Stores an HsvColor as four floats, in the order hue, saturation, value and alpha, and rebuilds
 * it with the constructor; readBody and writeBody route the base class's untyped hooks to the
 * typed methods.
 */
package com.elvovex.lib.color.chroma;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.color.HsvColor;
import com.elvovex.lib.boot.exception.IoException;

final class HsvSerializer extends AbstractSerializer { 

	@Override
	protected int getTag() {
		return 1;
	}

	protected void write(OpWriter output, HsvColor value) {
		output.writeFloat(value.hue);
		output.writeFloat(value.saturation);
		output.writeFloat(value.value);
		output.writeFloat(value.alpha);
	}

	protected HsvColor read(OpReader input, int version) throws IoException {
		// Java evaluates the arguments left to right, so the four reads line up with the order in
		// which write stored the floats.
		return new HsvColor(input.readFloat(), input.readFloat(), input.readFloat(), input.readFloat());
	}

	@Override
	protected Object readBody(OpReader input, int version) throws IoException {
		return read(input, version);
	}

	@Override
	protected void writeBody(OpWriter output, Object value) {
		write(output, (HsvColor) value);
	}

}
