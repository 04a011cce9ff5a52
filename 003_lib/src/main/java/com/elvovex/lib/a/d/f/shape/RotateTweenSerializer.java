/*
 * Writes and reads only the angle int of a RotateTween. Duration and interpolation are not in this
 * body; TweenSerializer writes them after it and sets them on the returned tween after reading.
 */
package com.elvovex.lib.a.d.f.shape;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;

class RotateTweenSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}

	protected void writeAngle(OpWriter writer, RotateTween tween) {
		writer.writeInt(tween.angle);
	}

	protected RotateTween readAngle(OpReader reader, int version) throws IoException {
		RotateTween tween = new RotateTween();
		tween.angle = reader.readInt();
		return tween;
	}

	@Override
	protected Object readBody(OpReader reader, int version) throws IoException {
		return readAngle(reader, version);
	}

	@Override
	protected void writeBody(OpWriter writer, Object object) {
		writeAngle(writer, (RotateTween)object);
	}

}
