/*
 * Stores a RegionList as an int count followed by each point in Point2's int form. On reading, a
 * negative count throws a RuntimeBootException, and otherwise exactly that many points are read
 * back in order.
 */
package com.elvovex.lib.a.d.b.a.regions;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.geometry.Point2;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.exception.RuntimeBootException;

class RegionListSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}
	
	protected void writeList(OpWriter writer, RegionList list) throws IoException {
		writer.writeInt(list.items.size());
		for (int i = 0; i < list.items.size(); i++) {
			Point2.intSerializer.write(writer, (Point2)list.items.get(i));
		}
	}
	
	protected RegionList readList(OpReader reader, int version) throws IoException {
		int length = reader.readInt();
		if (length < 0) {
			throw new RuntimeBootException("Invalid region list length: " + length);
		}
		// Caps the up-front allocation at 1024 slots whatever count the stream claims; for a count
		// of 5000, the remaining points are appended as the loop reads them.
		RegionList list = new RegionList(Math.min(length, 1024));
		for (int i = 0; i < length; i++) {
			list.items.add((Point2)Point2.intSerializer.read(reader));
		}
		return list;
	}
	
	@Override
	protected Object readBody(OpReader reader, int version) throws IoException {
		return readList(reader, version);
	}

	@Override
	protected void writeBody(OpWriter writer, Object obj) throws IoException {
		writeList(writer, (RegionList)obj);
	}
	
}
