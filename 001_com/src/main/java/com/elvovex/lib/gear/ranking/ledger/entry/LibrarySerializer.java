package com.elvovex.lib.gear.ranking.ledger.entry;

import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.core.data.stream.ByteInput;
import com.elvovex.lib.core.data.stream.ByteOutput;
import com.elvovex.lib.util.List2;

final class LibrarySerializer extends AbstractCodec {
	
	@Override
	protected int getBits() { 
		return 1;
	}
	
	/**
	 * Layout is the volume count, each volume, then the current volume; current is written on its
	 * own and not as a list index.
	 */
	protected void writeData(ByteOutput out, Library value) throws IoException {
		// volumes:
		out.writeInt(value.volumes.size());
		for (int i=0; i<value.volumes.size(); i++) {
			Volume.serializer.writeNullable(out, value.volumes.get(i));
		}
		
		// current:
		Volume.serializer.writeNullable(out, value.current);
	}

	protected Library readData(ByteInput in, int bits) {
		Library library = new Library();
		
		// volumes:
		int size = in.readInt();
		// Capacity is clamped to 0..64, while the loop still reads every one of the size entries.
		library.volumes = new List2(Math.min(Math.max(size, 0), 64));
		for (int i=0; i<size; i++) {
			library.volumes.add(Volume.serializer.readValue(in));
		}
		
		// current:
		library.current = (Volume) Volume.serializer.readValue(in);
		
		return library;
	}

	@Override
	protected Object readObject(ByteInput in, int bits) {
		return readData(in, bits);
	}

	@Override
	protected void writeObject(ByteOutput out, Object value) throws IoException {
		writeData(out, (Library) value);
	}
	
}
