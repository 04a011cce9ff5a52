/*
 * Writes a repeat tween as its repeat count alone, a single int, and reads that int back into a
 * newly built tween.
 */
package com.elvovex.lib.a.timeline;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.animation.tween.RepeatTween;
import com.elvovex.lib.animation.tween.TweenSerializer;
import com.elvovex.lib.boot.exception.IoException;

/** Serializes repeat tweens. */
final class RepeatTweenSerializer extends AbstractSerializer {
	
	@Override
	protected int getTag() {
		return 1;
	}
	
	protected void write(OpWriter output, RepeatTween repeat) {
		output.writeInt(repeat.count);
	}

	protected RepeatTween read(OpReader input, int version) throws IoException {
		// The version argument is not consulted, so every stored version is read as one int, and
		// the tween's source is not stored or restored here.
		RepeatTween repeat = new RepeatTween();
		repeat.count = input.readInt();
		return repeat;
	}
	
	@Override
	protected Object readBody(OpReader input, int version) throws IoException {
		return read(input, version);
	}
	
	@Override
	protected void writeBody(OpWriter output, Object data) {
		RepeatTween repeat = (RepeatTween) data;
		write(output, repeat);
	}

}
