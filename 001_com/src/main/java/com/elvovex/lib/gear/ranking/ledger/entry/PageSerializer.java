/*
 * Encodes a Page as its long id followed by its UserId through UserId.serializer, and readData
 * reads them in that order to construct a new Page.
 */
package com.elvovex.lib.gear.ranking.ledger.entry;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.gear.account.UserId;

final class PageSerializer extends AbstractSerializer {
	
	@Override
	protected int getTag() { 
		return 1;
	}
	
	protected void writeBody(OpWriter out, Page value) throws IoException {
		// id:
		out.writeLong(value.id);

		// config:
		UserId.serializer.write(out, value.config);
	}

	protected Page readData(OpReader in, int bits) throws IoException {
		// id:
		long id = in.readLong();
		
		// config:
		UserId config = (UserId) UserId.serializer.read(in);
		
		return new Page(id, config);
	}

	@Override
	protected Object readBody(OpReader in, int bits) throws IoException {
		return readData(in, bits);
	}

	@Override
	protected void writeBody(OpWriter out, Object value) throws IoException {
		// The Page cast resolves to the more specific writeBody overload, making this a forward
		// rather than a self-call.
		writeBody(out, (Page) value);
	}
	
}
