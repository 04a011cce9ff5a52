/*
 * Streams a ReleaseAction as a ByteValue target key followed by a PercentLevel location, each
 * through its own serializer. writeBody casts the untyped object to ReleaseAction, so passing an
 * object of another type throws ClassCastException.
 */
package com.brineno.app.action;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.a.d.values.ByteValue;
import com.brineno.app.diplomacy.PercentLevel;

/**
 * The serializer for this class.
 */
final class ReinforceOrderSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}
	
	protected void write(OpWriter out, ReleaseAction data) throws IoException {
		ByteValue.SERIALIZER.write(out, data.target);
		PercentLevel.serializer.write(out, data.location);
	}

	protected ReleaseAction read(OpReader in, int version) throws IoException {
		ReleaseAction data = new ReleaseAction();
		data.target = (ByteValue) ByteValue.SERIALIZER.read(in);
		// Read after the target because write emits the target first; the two reads must keep that
		// order.
		data.location = (PercentLevel) PercentLevel.serializer.read(in);
		return data;
	}

	@Override
	protected Object readBody(OpReader in, int version) throws IoException {
		return read(in, version);
	}

	@Override
	protected void writeBody(OpWriter out, Object object) throws IoException {
		ReleaseAction data = (ReleaseAction)object;
		write(out, data);
	}

}
