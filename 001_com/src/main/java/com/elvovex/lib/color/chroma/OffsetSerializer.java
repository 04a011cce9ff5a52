/*
 * Stores a ColorAdjustment as four floats, in the order hue, saturation, value and alpha, and
 * rebuilds it through its four-float constructor; readBody and writeBody pass the base class's
 * untyped hooks to the typed methods.
 */
package com.elvovex.lib.color.chroma;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.color.ColorAdjustment;
import com.elvovex.lib.boot.exception.IoException;

final class OffsetSerializer extends AbstractSerializer { 

	@Override
	protected int getTag() {
		return 1;
	}

	protected void write(OpWriter output, ColorAdjustment value) {
		output.writeFloat(value.hue);
		output.writeFloat(value.saturation);
		output.writeFloat(value.value);
		output.writeFloat(value.alpha);
	}

	protected ColorAdjustment read(OpReader input, int version) throws IoException {
		return new ColorAdjustment(input.readFloat(), input.readFloat(), input.readFloat(), input.readFloat());
	}

	@Override
	protected Object readBody(OpReader input, int version) throws IoException {
		return read(input, version);
	}

	@Override
	protected void writeBody(OpWriter output, Object value) {
		// The cast makes a value of any other type fail with ClassCastException before anything is
		// written.
		write(output, (ColorAdjustment) value);
	}

}
