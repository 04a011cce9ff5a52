package com.brineno.app.world2;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.base.data.stream.Input;
import com.elvovex.lib.base.data.stream.Output;
import com.elvovex.lib.util.List2;
import com.elvovex.lib.boot.error.IoException;

final class SectorSerializer extends AbstractCodec {

	@Override
	protected int getBits () {
		return 1;
	}

	protected void writeSector (Output out, Sector sector) throws IoException {
		out.writeByte(sector.level);
		out.writeInt(sector.rank);
		// write location...
		out.writeInt(sector.locations.size());
		for (int i = 0; i < sector.locations.size(); i++) {
			Location.serializer.writeNullable(out, sector.locations.get(i));
		}
	}

	protected Sector readSector (Input in, int version) {
		Sector sector = new Sector();
		sector.level = in.readByte();
		sector.rank = in.readInt();
		// read location...
		int locationsSize = in.readInt();
		sector.locations = new List2(16);
		for (int i = 0; i < locationsSize; i++) {
			sector.locations.add(Location.serializer.readValue(in));
		}
		return sector;
	}

	@Override
	protected Object readData (Input in, int version) {
		return readSector(in, version);
	}

	@Override
	protected void writeData (Output out, Object object) throws IoException {
		writeSector(out, (Sector)object);
	}

}
