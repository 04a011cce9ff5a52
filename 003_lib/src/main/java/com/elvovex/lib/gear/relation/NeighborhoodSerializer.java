/*
 * Writes a Neighborhood as its owner id, an entry count and each Evidence in map order. Reading
 * reverses this and rebuilds the map keyed by each entry's owner.
 */
package com.elvovex.lib.gear.relation;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.collection.OrderedMap;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.gear.account.UserId;

class NeighborhoodSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}

	protected void writeNeighborhood(OpWriter out, Neighborhood neighborhood) throws IoException {
		UserId.serializer.write(out, neighborhood.owner);

		// The count written here tells readNeighborhood how many entries to read and how large to
		// make the map.
		out.writeInt(neighborhood.entries.size());
		for (int i = 0, size = neighborhood.entries.size(); i<size; i++) {
			Evidence evidence = (Evidence)neighborhood.entries.valueAt(i);
			Evidence.serializer.write(out, evidence);
		}
	}	

	protected Neighborhood readNeighborhood(OpReader in, int version) throws IoException {
		Neighborhood neighborhood = new Neighborhood((UserId)UserId.serializer.read(in));

		// load entries
		int size = in.readInt();
		neighborhood.entries = new OrderedMap(size);
		for (int i = 0; i<size; i++) {
			Evidence evidence = (Evidence)Evidence.serializer.read(in);
			// Entries are keyed by the owner each Evidence carries; two entries with the same
			// owner would share one key.
			neighborhood.entries.put(evidence.getOwner(), evidence);
		}
		
		// done
		return neighborhood;
	}

	@Override
	protected Object readBody(OpReader in, int version) throws IoException {
		return readNeighborhood(in, version);
	}

	@Override
	protected void writeBody(OpWriter out, Object object) throws IoException {
		writeNeighborhood(out, (Neighborhood)object);
	}

}
