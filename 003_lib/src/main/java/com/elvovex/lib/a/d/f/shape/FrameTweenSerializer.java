/*
 * Writes and reads only the index int of a FrameTween. Duration and interpolation are not in this
 * body, so TweenSerializer reads them after it and fills them into the returned tween.
 */
package com.elvovex.lib.a.d.f.shape;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;

class FrameTweenSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}

	protected void writeIndex(OpWriter writer, FrameTween tween) {
		writer.writeInt(tween.index);
	}

	protected FrameTween readIndex(OpReader reader, int version) throws IoException {
		FrameTween tween = new FrameTween();
		tween.index = reader.readInt();
		return tween;
	}

	@Override
	protected Object readBody(OpReader reader, int version) throws IoException {
		return readIndex(reader, version);
	}

	@Override
	protected void writeBody(OpWriter writer, Object object) {
		writeIndex(writer, (FrameTween)object);
	}

}
