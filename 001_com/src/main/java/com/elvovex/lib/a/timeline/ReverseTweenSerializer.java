/*
 * A reverse tween carries no state of its own, so writing emits no bytes and reading just builds a
 * new ReverseTween.
 */
package com.elvovex.lib.a.timeline;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.exception.IoException;

/** Serializes reverse tweens. */
final class ReverseTweenSerializer extends AbstractSerializer {
	
	@Override
	protected int getTag() {
		return 1;
	}
	
	protected void write(OpWriter output, ReverseTween tween) {
		// nothing to serialize...
	}

	protected ReverseTween read(OpReader input, int version) throws IoException {
		// The source stays unset here; TweenSerializer reads the source timeline next and assigns
		// it.
		return new ReverseTween();
	}
	
	@Override
	protected Object readBody(OpReader input, int version) throws IoException {
		return read(input, version);
	}
	
	@Override
	protected void writeBody(OpWriter output, Object data) {
		ReverseTween tween = (ReverseTween) data;
		write(output, tween);
	}

}
