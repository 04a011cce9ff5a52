/*
 * Stores a PercentLevel as its percentage number in a 16-bit short and rebuilds it by looking that
 * number up again, so stored data depends on the numbers rather than on the order of the
 * constants.
 */
package com.brineno.app.diplomacy;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;

final class PercentLevelSerializer extends AbstractSerializer {
	
	@Override
	protected int getTag() {
		return 1;
	}
	
	protected void writeValue(OpWriter out, PercentLevel item) throws IoException {
		out.writeShort((short)item.getValue());
	}
	
	protected PercentLevel readValue(OpReader in, int version) throws IoException {
		// fromValue returns null for a number that no level has, so a stored 75 reads back as
		// null.
		return PercentLevel.fromValue(in.readShort());
	}

	@Override
	protected Object readBody(OpReader in, int version) throws IoException {
		return readValue(in, version);
	}

	@Override
	protected void writeBody(OpWriter out, Object data) throws IoException {
		writeValue(out, (PercentLevel)data);
	}
	
}
