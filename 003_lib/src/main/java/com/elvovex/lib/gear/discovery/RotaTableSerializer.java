/*
 * Writes a RotaTable as an entry count followed by each rota through Rota.serializer, and reads it
 * back the same way. A null table is written as count -1 and read back as a table whose map is
 * null, so the null state survives a round trip.
 */
package com.elvovex.lib.gear.discovery;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.exception.IoException;

class RotaTableSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1; // version
	}
	
	protected void writeTable(OpWriter out, RotaTable rotaTable) throws IoException {
		if (rotaTable.table != null) {
			// count:
			out.writeInt(rotaTable.table.size());
			// data next:
			for (int i=0; i<rotaTable.table.size(); i++) {
				Rota.serializer.write(out, (Rota)rotaTable.table.valueAt(i));
			}
		} else {
			out.writeInt(-1);
		}
	}
	
	/**
	 * Entries are put straight into the map, skipping add and its time comparison; the new table
	 * starts with the default capacity of 32.
	 */
	protected RotaTable readTable(OpReader in, int version) throws IoException {
		RotaTable result = new RotaTable();
		// read count:
		int count = in.readInt();
		if (count >= 0) {
			// data next:
			for (int i=0; i<count; i++) {
				Rota rota = (Rota) Rota.serializer.read(in);
				result.table.put(rota.getService(), rota);
			}
		} else {
			result.table = null;
		}
		return result;
	}

	@Override
	protected Object readBody(OpReader in, int version) throws IoException {
		return readTable(in, version);
	}

	@Override
	protected void writeBody(OpWriter out, Object object) throws IoException {
		RotaTable table = (RotaTable) object;
		writeTable(out, table);
	}

}
