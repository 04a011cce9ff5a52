// STAND-IN: the pack sheet filter of the game's pack service; its field order on the wire is a guess (the real format is not in this tree).
package com.elvovex.lib.gear.ware.pack.cache.store;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.gear.cache.page.PageEntry;
import com.elvovex.lib.gear.ware.download.SelectionMode;
import com.elvovex.lib.gear.ware.idol.store.SortKey;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.loader.AbstractSerializer;

/**
 * Field order here is the wire format; reads must mirror writes exactly.
 */
class BundleQuerySerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;  // initial version
	}

	protected void writeQuery(OpWriter output, BundleQuery value) throws IoException {
		PageEntry.serializer.write(output, value);
		SelectionMode.serializer.write(output, value.mode);
		SortKey.codec.write(output, value.sort);
		output.writeBoolean(value.descending);
	}

	protected BundleQuery readQuery(OpReader input, int version) throws IoException {
		BundleQuery value = new BundleQuery();
		PageEntry.serializer.writeTo(input, value);
		value.mode = (SelectionMode) SelectionMode.serializer.read(input);
		value.sort = (SortKey) SortKey.codec.read(input);
		value.descending = input.readBoolean();
		return value;
	}

	@Override
	protected Object readBody(OpReader input, int version) throws IoException {
		return readQuery(input, version);
	}

	@Override
	protected void writeBody(OpWriter output, Object object) throws IoException {
		writeQuery(output, (BundleQuery) object);
	}

}
