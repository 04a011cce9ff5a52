/*
 * Encodes a Volume as its config through UserId.serializer, then an int count and each Delta
 * through Delta.serializer. readData reads the config first to construct the Volume, then the
 * Deltas, in the same order as writing.
 */
package com.elvovex.lib.gear.ranking.ledger.entry;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.gear.account.UserId;

final class VolumeSerializer extends AbstractSerializer {
	
	@Override
	protected int getTag() { 
		return 1;
	}
	
	protected void writeData(OpWriter out, Volume value) throws IoException {
		// config:
		UserId.serializer.write(out, value.config);
		
		// deltas:
		out.writeInt(value.deltas.size());
		for (int i=0; i<value.deltas.size(); i++) {
			Delta.serializer.write(out, value.deltas.get(i));
		}
	}

	protected Volume readData(OpReader in, int bits) throws IoException {
		// config:
		Volume library = new Volume(
				(UserId) UserId.serializer.read(in));
		
		// deltas:
		int size = in.readInt();
		// Replaces the list the constructor made. Only the capacity is clamped to 0..64, so a
		// count of 200 still reads 200 Deltas and a negative count reads none.
		library.deltas = new ObjectList(Math.min(Math.max(size, 0), 64));
		for (int i=0; i<size; i++) {
			library.deltas.add(Delta.serializer.read(in));
		}
		
		return library;
	}

	@Override
	protected Object readBody(OpReader in, int bits) throws IoException {
		return readData(in, bits);
	}

	@Override
	protected void writeBody(OpWriter out, Object value) throws IoException {
		writeData(out, (Volume) value);
	}
	
}
