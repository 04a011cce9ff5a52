/*
 * Stores an Interpolation as its enum ordinal in one byte and reads it back by indexing
 * Interpolation.getValues(). The order of the enum constants is therefore the stored format, and
 * reordering them changes what saved data decodes to.
 */
package com.elvovex.lib.a.d.f.shape;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;

class InterpolationSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}

	protected void writeInterpolation(OpWriter writer, Interpolation interpolation) {
		writer.writeByte2((byte)interpolation.ordinal());
	}

	protected Interpolation readInterpolation(OpReader reader, int version) throws IoException {
		byte ordinal = reader.readByte2();
		// An ordinal at or beyond the number of values falls back to LINEAR instead of failing the
		// read.
		return ordinal < Interpolation.getValues().length ? Interpolation.getValues()[ordinal] : Interpolation.LINEAR;
	}

	@Override
	protected Object readBody(OpReader reader, int version) throws IoException {
		return readInterpolation(reader, version);
	}

	@Override
	protected void writeBody(OpWriter writer, Object object) {
		writeInterpolation(writer, (Interpolation)object);
	}

}
