/*
 * Writes a TileInfo as its creation time, four bounds and lastAccess. It reads older data that
 * lacks lastAccess according to the version number.
 */
package com.elvovex.lib.boot.tile;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.exception.IoException;

class TileInfoCodec extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 2;
	}
	
	protected void writeEntry(OpWriter out, TileInfo info) {
		out.writeLong(info.created);
		out.writeInt(info.minX);
		out.writeInt(info.minY);
		out.writeInt(info.maxX);
		out.writeInt(info.maxY);
		out.writeAltValue(2);
		out.writeLong(info.lastAccess);
		out.writeAltValue(1);
	}
	
	/**
	 * Fields are read in the same order writeEntry writes them, so both methods must change
	 * together.
	 */
	protected TileInfo readEntry(OpReader in, int version) throws IoException {
		TileInfo info = new TileInfo();
		info.created = in.readLong();
		info.minX = in.readInt();
		info.minY = in.readInt();
		info.maxX = in.readInt();
		info.maxY = in.readInt();
		// Data with a version below 2 has no lastAccess, so Long.MAX_VALUE fills it.
		if (version >= 2) { // added: lastAccess
			info.lastAccess = in.readLong();
		} else {
			info.lastAccess = Long.MAX_VALUE;
		}
		
		return info;
	}

	@Override
	protected Object readBody(OpReader in, int version) throws IoException {
		return readEntry(in, version);
	}

	@Override
	protected void writeBody(OpWriter out, Object obj) {
		// Any object that is not a TileInfo fails here with a ClassCastException.
		writeEntry(out, (TileInfo) obj);
	}

}
