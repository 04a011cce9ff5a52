/*
 * Encodes a PairList under codec tag 1 as a version count, the element count, then each element
 * through Pair.SERIALIZER. Decoding reads a count and then that many pairs.
 */
package com.elvovex.lib.pairs;

import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.codec.ObjectCodec;
import com.elvovex.lib.codec.binary.DataWriter;
import com.elvovex.lib.codec.binary.StructuredReader;

/**
 * Serializer for the pair list.
 * 
 */
final class PairListSerializer extends ObjectCodec {

	@Override
	protected int tag() {
		return 1;
	}

	protected void writeValue(DataWriter writer, PairList list) {
		writer.writeCount(1); // version
		int size = list.size();
		writer.writeSmallInt(size);
		for (int i = 0; i < size; i++) {
			Pair.SERIALIZER.write(writer, list.get(i));
		}
	}

	protected PairList readList(StructuredReader reader, int version) throws LocalizedException {
		int size = reader.readInt();
		// A negative count is rejected before any pair is read.
		if (size < 0) {
			throw new IllegalArgumentException("Invalid list size: " + size);
		}
		// Starts at capacity 0 and grows as pairs arrive, so a large count allocates nothing up
		// front.
		PairList list = new PairList(0);
		for (int i = 0; i < size; i++) {
            list.add(Pair.SERIALIZER.read(reader));
		}
		return list;
	}


	@Override
	protected Object readValue(StructuredReader reader, int version) throws LocalizedException {
		return readList(reader, version);
	}

	@Override
	protected void writeValue(DataWriter writer, Object obj) {
		// The cast hands off to the typed writeValue. Anything other than a PairList throws
		// ClassCastException.
		PairList list = (PairList) obj;
		writeValue(writer, list);
	}
	
}
