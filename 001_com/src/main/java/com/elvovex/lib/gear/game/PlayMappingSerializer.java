package com.elvovex.lib.gear.game;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.base.data.collection.IndexedMap;
import com.elvovex.lib.base.data.stream.BinaryInput;
import com.elvovex.lib.base.data.stream.BinaryOutput;
import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.gear.ware.download.PackProp;

final class PlayMappingSerializer extends AbstractCodec {
	
	@Override
	protected int getBits() {return 1;}

	/**
	 * Layout is a count followed by key/value pairs; read() sizes its map from that count.
	 */
	protected void write(BinaryOutput to, PlayMapping item) throws IoException {
		to.writeInt(item.entries.size());
		for (int i = 0; i < item.entries.size(); i++) {
			PackProp key = (PackProp)item.entries.keyAt(i);
			PackProp.serializer.writeNullable(to, key);
			PlaySessionSet.serializer.writeNullable(to, item.entries.get(key));
		}
	}

	protected PlayMapping read(BinaryInput from, int version) {
		PlayMapping item = new PlayMapping();
		int size = from.readInt();
		// Spare capacity of 4 above the stored count lets a few adds happen without regrowth; a
		// size of 0 still yields a usable map.
		item.entries = new IndexedMap(size+4);
		for (int i = 0; i < size; i++) {
			// The key must be read before its value because Java evaluates put's arguments left to
			// right.
			PackProp key = (PackProp)PackProp.serializer.readValue(from);
			item.entries.put(key, PlaySessionSet.serializer.readValue(from));
		}
		return item;
	}

	@Override
	protected Object readData(BinaryInput from, int version) {
		return read(from, version);
	}
	
	@Override
	protected void writeData(BinaryOutput to, Object item) throws IoException {
		write(to, (PlayMapping)item);
	}

}
