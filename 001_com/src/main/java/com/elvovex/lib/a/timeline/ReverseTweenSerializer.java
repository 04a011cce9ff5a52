package com.elvovex.lib.a.timeline;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.core.data.stream.ByteReader;
import com.elvovex.lib.core.data.stream.ByteWriter;

/** Serializes reverse tweens. */
final class ReverseTweenSerializer extends AbstractCodec {
	
	@Override
	protected int getBits() {
		return 1;
	}
	
	/**
	 * A reverse tween has no fields; only the type id and source carry its state.
	 */
	protected void write(ByteWriter output, ReverseTween tween) {
		// nothing to serialize...
	}

	protected ReverseTween read(ByteReader input, int version) {
		return new ReverseTween();
	}
	
	@Override
	protected Object readData(ByteReader input, int version) {
		return read(input, version);
	}
	
	@Override
	protected void writeData(ByteWriter output, Object data) {
		ReverseTween tween = (ReverseTween) data;
		write(output, tween);
	}

}
