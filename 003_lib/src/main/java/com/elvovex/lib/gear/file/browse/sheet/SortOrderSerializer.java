/*
 * Writes a SortOrder as one byte holding its ordinal and reads it back by indexing
 * SortOrder.all(), so TIME is 0, NAME 1 and SIZE 2; reordering the constants changes the encoding.
 */
package com.elvovex.lib.gear.file.browse.sheet;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.exception.IoException;

class SortOrderSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}

	protected void writeOrder(OpWriter w, SortOrder data) {
		w.writeByte2((byte)(data.ordinal()));
	}
	
	protected SortOrder readOrder(OpReader r, int version) throws IoException {
		// A byte outside 0 to 2 makes this array index throw.
		return SortOrder.all()[r.readByte2()];
	}
	
	@Override
	protected Object readBody(OpReader r, int version) throws IoException {
		return readOrder(r, version);
	}
	
	@Override
	protected void writeBody(OpWriter w, Object data) {
		writeOrder(w, (SortOrder)data);
	}
	
}
