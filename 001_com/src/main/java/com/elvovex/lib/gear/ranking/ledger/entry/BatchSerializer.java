package com.elvovex.lib.gear.ranking.ledger.entry;

import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.core.data.stream.ByteInput;
import com.elvovex.lib.core.data.stream.ByteOutput;
import com.elvovex.lib.util.List2;

final class BatchSerializer extends AbstractCodec {
	
	@Override
	protected int getBits() { 
		return 1;
	}
	
	protected void writeData(ByteOutput out, Batch value) throws IoException {
		// shipments:
		out.writeInt(value.shipments.size());
		for (int i=0; i<value.shipments.size(); i++) {
			Shipment.serializer.writeNullable(out, value.shipments.get(i));
		}
	}

	protected Batch readData(ByteInput in, int bits) {
		Batch library = new Batch();
		
		// shipments:
		int size = in.readInt();
		// Capacity is clamped to 0..64 while the loop still reads size entries.
		library.shipments = new List2(Math.min(Math.max(size, 0), 64));
		for (int i=0; i<size; i++) {
			library.shipments.add(Shipment.serializer.readValue(in));
		}
		
		return library;
	}

	@Override
	protected Object readObject(ByteInput in, int bits) {
		return readData(in, bits);
	}

	@Override
	protected void writeObject(ByteOutput out, Object value) throws IoException {
		writeData(out, (Batch) value);
	}
	
}
