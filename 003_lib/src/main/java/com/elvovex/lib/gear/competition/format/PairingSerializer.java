/*
 * Writes a Pairing as its time, a seat count and then each seat through Seat.serializer. Reading
 * takes the same sequence back into a new list sized to the count. There are no version checks, so
 * the version argument is ignored.
 */
package com.elvovex.lib.gear.competition.format;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;

/**
 * Serializer for pairings.
 */
class PairingSerializer extends AbstractSerializer {
	
	@Override
	protected int getTag() {
		return 1;
	}

	@Override
	protected void writeBody(OpWriter out, Object object) throws IoException {
		writePairing(out, (Pairing)object);
	}
	
	protected void writePairing(OpWriter out, Pairing pairing) throws IoException {
		// version 1	
		out.writeLong(pairing.time);
		
		// The count must come before the seats, because the reader uses it both to size the list
		// and to know how many seats to read.
		out.writeInt(pairing.seats.size());
		for (int n = 0; n < pairing.seats.size(); n++) {
			Seat.serializer.write(out, pairing.getSeat(n));
		}	
	}
	
	@Override
	protected Object readBody(OpReader in, int version) throws IoException {
		return readPairing(in, version);
	}
	
	protected Pairing readPairing(OpReader in, int version) throws IoException {
		Pairing setup = new Pairing();

		// version 1	
		setup.time = in.readLong();
			   
		int seatsSize = in.readInt();
		setup.seats = new ObjectList(seatsSize);
		for (int n = 0; n < seatsSize; n++) {
			setup.seats.add((Seat)Seat.serializer.read(in));
		}

		return setup;
	}
}
