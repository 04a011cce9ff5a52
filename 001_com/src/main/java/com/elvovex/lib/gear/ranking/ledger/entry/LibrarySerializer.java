/*
 * Encodes a Library as an int count, then each Volume through Volume.serializer, then the current
 * Volume on its own. readData reads these in the same order, so the write and read sequences must
 * change together or every later field is misread.
 */
package com.elvovex.lib.gear.ranking.ledger.entry;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.collection.ObjectList;

final class LibrarySerializer extends AbstractSerializer {
	
	@Override
	protected int getTag() { 
		return 1;
	}
	
	protected void writeBody(OpWriter out, Library value) throws IoException {
		// volumes:
		out.writeInt(value.volumes.size());
		for (int i=0; i<value.volumes.size(); i++) {
			Volume.serializer.write(out, value.volumes.get(i));
		}
		
		// current:
		Volume.serializer.write(out, value.current);
	}

	protected Library readData(OpReader in, int bits) throws IoException {
		Library library = new Library();
		
		// volumes:
		int size = in.readInt();
		// Only the starting capacity is clamped to 0..64. A negative count reads no Volumes before
		// current is read, while a large count still reads every Volume.
		library.volumes = new ObjectList(Math.min(Math.max(size, 0), 64));
		for (int i=0; i<size; i++) {
			library.volumes.add(Volume.serializer.read(in));
		}
		
		// current:
		library.current = (Volume) Volume.serializer.read(in);
		
		return library;
	}

	@Override
	protected Object readBody(OpReader in, int bits) throws IoException {
		return readData(in, bits);
	}

	@Override
	protected void writeBody(OpWriter out, Object value) throws IoException {
		// Casting to Library selects the typed writeBody overload, so this forwards instead of
		// calling itself.
		writeBody(out, (Library) value);
	}
	
}
