package com.elvovex.lib.gear.ware.rank.remote.store;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.gear.cache.page.PageEntry;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.loader.AbstractSerializer;

/**
 * The echelon filter is the page entry alone (user type and level).
 */
class EchelonFilterSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}

	@Override
	protected Object readBody(OpReader stream, int version) throws IoException {
		EchelonFilter filter = new EchelonFilter();
		PageEntry.serializer.writeTo(stream, filter);
		return filter;
	}

	@Override
	protected void writeBody(OpWriter stream, Object filter) throws IoException {
		PageEntry.serializer.write(stream, filter);
	}

}
