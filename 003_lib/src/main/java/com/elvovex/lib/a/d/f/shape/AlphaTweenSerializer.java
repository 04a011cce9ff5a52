/*
 * Writes and reads only the alpha int of an AlphaTween. Duration and interpolation are not in this
 * body, so a tween from readAlpha has them unset until TweenSerializer reads them after the body
 * and stores them on it.
 */
package com.elvovex.lib.a.d.f.shape;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;

class AlphaTweenSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}

	protected void writeAlpha(OpWriter writer, AlphaTween tween) {
		writer.writeInt(tween.alpha);
	}

	protected AlphaTween readAlpha(OpReader reader, int version) throws IoException {
		AlphaTween tween = new AlphaTween();
		tween.alpha = reader.readInt();
		return tween;
	}

	@Override
	protected Object readBody(OpReader reader, int version) throws IoException {
		return readAlpha(reader, version);
	}

	@Override
	protected void writeBody(OpWriter writer, Object object) {
		writeAlpha(writer, (AlphaTween)object);
	}

}
