package com.elvovex.lib.gear.game;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.base.data.collection.ArraySet;
import com.elvovex.lib.base.data.stream.BinaryInput;
import com.elvovex.lib.base.data.stream.BinaryOutput;
import com.elvovex.lib.base.time.date.DateTime;
import com.elvovex.lib.boot.error.IoException;

final class PlaySessionSetSerializer extends AbstractCodec {
	
	@Override
	protected int getBits() {return 1;}

	/**
	 * Count first, then each address, then the date; read() depends on this order.
	 */
	protected void write(BinaryOutput to, PlaySessionSet item) throws IoException {
		to.writeInt(item.addresses.size());
		for (int i = 0; i < item.addresses.size(); i++) {
			PlayAddress address = (PlayAddress)item.addresses.get(i);
			PlayAddress.serializer.writeNullable(to, address);
		}
		DateTime.serializer.writeNullable(to, item.updated);
	}

	protected PlaySessionSet read(BinaryInput from, int version) {
		PlaySessionSet item = new PlaySessionSet();
		int size = from.readInt();
		// Capacity is the stored count plus 4. Duplicates in the stream are collapsed by the set,
		// so the final size can be smaller than the count.
		item.addresses = new ArraySet(size+4);
		for (int i = 0; i < size; i++) {
			PlayAddress address = (PlayAddress)PlayAddress.serializer.readValue(from);
			item.addresses.add(address);
		}
		item.updated = (DateTime)DateTime.serializer.readValue(from);
		return item;
	}

	@Override
	protected Object readData(BinaryInput from, int version) {
		return read(from, version);
	}
	
	@Override
	protected void writeData(BinaryOutput to, Object item) throws IoException {
		write(to, (PlaySessionSet)item);
	}

}
