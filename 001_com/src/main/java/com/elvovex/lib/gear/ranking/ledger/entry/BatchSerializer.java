/*
 * Encodes a Batch as an int count followed by each Shipment through Shipment.serializer, and
 * decodes it in that same order into a fresh Batch. writeBody and readBody are the entry points;
 * they cast or forward to writeData and readData.
 */
package com.elvovex.lib.gear.ranking.ledger.entry;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.collection.ObjectList;

final class BatchSerializer extends AbstractSerializer {
	
	@Override
	protected int getTag() { 
		return 1;
	}
	
	protected void writeData(OpWriter out, Batch value) throws IoException {
		// shipments:
		out.writeInt(value.shipments.size());
		for (int i=0; i<value.shipments.size(); i++) {
			Shipment.serializer.write(out, value.shipments.get(i));
		}
	}

	protected Batch readData(OpReader in, int bits) throws IoException {
		Batch library = new Batch();
		
		// shipments:
		int size = in.readInt();
		// The count only sizes the starting list. A negative count gives capacity 0 and the loop
		// reads nothing, while a count of 1000 gives capacity 64 and the loop still reads all 1000
		// entries.
		library.shipments = new ObjectList(Math.min(Math.max(size, 0), 64));
		for (int i=0; i<size; i++) {
			library.shipments.add(Shipment.serializer.read(in));
		}
		
		return library;
	}

	@Override
	protected Object readBody(OpReader in, int bits) throws IoException {
		return readData(in, bits);
	}

	@Override
	protected void writeBody(OpWriter out, Object value) throws IoException {
		writeData(out, (Batch) value);
	}
	
}
