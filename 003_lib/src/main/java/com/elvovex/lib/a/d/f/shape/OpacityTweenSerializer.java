/*
 * Writes and reads the two alpha ints of an OpacityTween, fromAlpha first. The read order must
 * match the write order. Duration and interpolation are handled by TweenSerializer, which sets
 * them on the returned tween after this body.
 */
package com.elvovex.lib.a.d.f.shape;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;

class OpacityTweenSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}

	protected void writeTween(OpWriter writer, OpacityTween tween) {
		writer.writeInt(tween.fromAlpha);
		writer.writeInt(tween.toAlpha);
	}

	protected OpacityTween readTween(OpReader reader, int version) throws IoException {
		OpacityTween tween = new OpacityTween();
		tween.fromAlpha = reader.readInt();
		tween.toAlpha = reader.readInt();
		return tween;
	}

	@Override
	protected Object readBody(OpReader reader, int version) throws IoException {
		return readTween(reader, version);
	}

	@Override
	protected void writeBody(OpWriter writer, Object object) {
		writeTween(writer, (OpacityTween)object);
	}

}
