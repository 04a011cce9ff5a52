/*
 * Writes a Sector as its level byte and its rank, then a location count followed by each location
 * through Location's serializer. Reading rebuilds a Sector in that same order.
 */
package com.brineno.app.world2;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.boot.exception.IoException;

final class SectorSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}

	protected void writeSector (OpWriter out, Sector sector) throws IoException {
		out.writeByte2(sector.level);
		out.writeInt(sector.rank);
		// write location...
		out.writeInt(sector.locations.size());
		for (int i = 0; i < sector.locations.size(); i++) {
			Location.serializer.write(out, sector.locations.get(i));
		}
	}

	protected Sector readSector (OpReader in, int version) throws IoException {
		Sector sector = new Sector();
		sector.level = in.readByte2();
		// Rank is assigned as read, so a negative stored value is kept instead of being clamped to
		// 0 as setRank would do.
		sector.rank = in.readInt();
		// read location...
		int locationsSize = in.readInt();
		// The list starts at capacity 16 whatever the count. A count of zero or below leaves it
		// empty because the loop never runs.
		sector.locations = new ObjectList(16);
		for (int i = 0; i < locationsSize; i++) {
			sector.locations.add(Location.serializer.read(in));
		}
		return sector;
	}

	@Override
	protected Object readBody (OpReader in, int version) throws IoException {
		return readSector(in, version);
	}

	@Override
	protected void writeBody (OpWriter out, Object object) throws IoException {
		writeSector(out, (Sector)object);
	}

}
