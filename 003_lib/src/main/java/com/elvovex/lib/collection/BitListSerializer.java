/*
 * Serializes a BitList as its bit array, written through BitArray's serializer, followed by the
 * length as an int; readList reads both back in that order.
 */
package com.elvovex.lib.collection;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;

class BitListSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}
	
	protected void writeList(OpWriter writer, BitList list) throws IoException {
		BitArray.serializer.write(writer, list.bits);
		writer.writeInt(list.length);
	}

	protected BitList readList(OpReader reader, int id) throws IoException {
		// The package-private empty constructor leaves both fields unset until they are read
		// below.
		BitList list = new BitList();
		list.bits = (BitArray)BitArray.serializer.read(reader);
		// The length is stored separately because the bit array alone cannot recover trailing
		// false bits.
		list.length = reader.readInt();
		return list;
	}

	@Override
	protected Object readBody(OpReader reader, int id) throws IoException {
		return readList(reader, id);
	}

	@Override
	protected void writeBody(OpWriter writer, Object object) throws IoException {
		writeList(writer, (BitList)object);
	}

}
