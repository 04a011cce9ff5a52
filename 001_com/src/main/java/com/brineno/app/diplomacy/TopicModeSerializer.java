/*
 * Stores a Nation as one byte holding its ordinal and reads it back by indexing Nation.getCache().
 * The order of Nation's constants is therefore part of the saved format.
 */
package com.brineno.app.diplomacy;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;

/**
 * Serialization of negotiation modes.
 */
final class TopicModeSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}
	
	protected void writeMode(OpWriter out, Nation mode) throws IoException {
		out.writeByte2((byte)mode.ordinal());
	}
	
	protected Nation readMode(OpReader in, int version) throws IoException {
		// A byte past the last constant throws ArrayIndexOutOfBoundsException.
		return Nation.getCache()[in.readByte2()];
	}

	@Override
	protected Object readBody(OpReader in, int version) throws IoException {
		return readMode(in, version);
	}

	@Override
	protected void writeBody(OpWriter out, Object instance) throws IoException {
		writeMode(out, (Nation)instance);	
	}

}
