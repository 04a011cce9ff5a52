/*
 * Writes a stretch tween as its target duration, one long, and reads it into a new StretchTween;
 * the source's own duration is not stored, because mapTime takes it from the source when called.
 */
package com.elvovex.lib.a.timeline;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.exception.IoException;

/** Serializes scale tweens. */
final class StretchTweenSerializer extends AbstractSerializer {
	
	@Override
	protected int getTag() {
		return 1;
	}
	
	protected void write(OpWriter output, StretchTween stretch) {
		output.writeLong(stretch.duration);
	}

	protected StretchTween read(OpReader input, int version) throws IoException {
		StretchTween stretch = new StretchTween();
		// The source is assigned afterwards by TweenSerializer.
		stretch.duration = input.readLong();
		return stretch;
	}
	
	@Override
	protected Object readBody(OpReader input, int version) throws IoException {
		return read(input, version);
	}
	
	@Override
	protected void writeBody(OpWriter output, Object data) {
		StretchTween stretch = (StretchTween) data;
		write(output, stretch);
	}

}
