/*
 * Writes and reads a Translation body as two points through Point2.shortSerializer, from first and
 * then to; writeBody and readBody cast and delegate to the typed helpers.
 */
package com.elvovex.lib.a.d.f.shape;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.geometry.Point2;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.loader.AbstractSerializer;

class TranslationSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}

	/**
	 * Write order must mirror readTranslation, because the reader assigns the first point to from
	 * and the second to to.
	 */
	protected void writeTranslation(OpWriter out, Translation tween) throws IoException {
		// write direction
		Point2.shortSerializer.write(out, tween.from);
		Point2.shortSerializer.write(out, tween.to);
	}

	protected Translation readTranslation(OpReader in, int codeVersion) throws IoException {
		Translation tween = new Translation();

		// read direction
		tween.from = (Point2)Point2.shortSerializer.read(in);
		tween.to = (Point2)Point2.shortSerializer.read(in);
		
		return tween;
	}

	@Override
	protected Object readBody(OpReader in, int codeVersion) throws IoException {
		return readTranslation(in, codeVersion);
	}

	@Override
	protected void writeBody(OpWriter out, Object o) throws IoException {
		writeTranslation(out, (Translation)o);
	}

}
