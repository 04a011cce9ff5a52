/*
 * Encodes a PlanMode as the single char in its code field, and decodes by passing the read char to
 * PlanMode.fromCode; the version argument is not consulted.
 */
package com.elvovex.lib.gear.plan;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.exception.IoException;

class ValueSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}

	protected void writeValue(OpWriter out, PlanMode value) {
		out.writeChar(value.code);
	}
	
	protected PlanMode readValue(OpReader i, int version) throws IoException {
		return PlanMode.fromCode(i.readChar());
	}

	@Override
	protected Object readBody(OpReader in, int version) throws IoException {
		return readValue(in, version);
	}

	/**
	 * Declares no IoException, because writeValue throws none.
	 */
	@Override
	protected void writeBody(OpWriter out, Object o) {
		writeValue(out, (PlanMode) o);
	}
	
}
