/*
 * Writes a Neighbours as its owner, a count and each neighbour in map order, and rebuilds the map
 * when reading.
 */
package com.elvovex.lib.gear.relation;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.base.data.stream.Reader;
import com.elvovex.lib.base.data.stream.Writer;
import com.elvovex.lib.base.data.util.KeyMap;
import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.gear.account.GearConfig;

final class NeighboursSerializer extends AbstractCodec {

	@Override
	protected int getBits() {
		return 1;
	}
	
	protected void writeNeighbours(Writer writer, Neighbours neighbours) throws IoException {
		GearConfig.serializer.writeNullable(writer, neighbours.owner);
		
		/* write neighbour map */
		writer.writeInt(neighbours.neighbourMap.size());
		for (int i = 0, size = neighbours.neighbourMap.size(); i < size; i++) {
			Neighbour neighbour = (Neighbour) neighbours.neighbourMap.valueAt(i);
			Neighbour.serializer.writeNullable(writer, neighbour);
		}
	}

	protected Neighbours readNeighbours(Reader reader, int revision) {
		// The owner is read first, mirroring writeNeighbours.
		Neighbours neighbours = new Neighbours((GearConfig) GearConfig.serializer.readValue(reader));
		
		/* read neighbour map */
		int count = reader.readInt();
		// The count sizes the KeyMap and bounds how many neighbours are read, so it must match
		// what writeNeighbours wrote.
		neighbours.neighbourMap = new KeyMap(count);
		for (int i = 0; i < count; i++) {
			Neighbour neighbour = (Neighbour) Neighbour.serializer.readValue(reader);
			// Keys are not stored; each entry is keyed by the neighbour's own owner, which is what
			// findByOwner looks up.
			neighbours.neighbourMap.put(neighbour.getOwner(), neighbour);
		}
		
		return neighbours;
	}

	@Override
	protected Object readData(Reader reader, int revision) {
		return readNeighbours(reader, revision);
	}

	@Override
	protected void writeData(Writer writer, Object o) throws IoException {
		writeNeighbours(writer, (Neighbours) o);
	}
	
}
