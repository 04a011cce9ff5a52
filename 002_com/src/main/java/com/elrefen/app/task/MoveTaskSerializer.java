package com.elrefen.app.task;

import com.elvovex.lib.codec.ObjectCodec;
import com.elvovex.lib.codec.binary.DataWriter;
import com.elvovex.lib.codec.binary.StructuredReader;

/**
 * Only a count is stored; a move task holds no state, so read returns a fresh instance.
 */
final class MoveTaskSerializer extends ObjectCodec {

	@Override
	protected int tag() {
		return 1;
	}
	
	final static int inc = 1;
	
	protected void write(DataWriter out, MoveTask value) {
		out.writeCount(inc);
	}

	
	protected MoveTask read(StructuredReader in, int count) {
		MoveTask result = new MoveTask();
		return result;
	}


	@Override
	protected Object readValue(StructuredReader in, int count) {
		return read(in, count);
	}


	@Override
	protected void writeValue(DataWriter out, Object value) {
		write(out, (MoveTask)value);
	}


}
