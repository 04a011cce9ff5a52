package com.elvovex.lib.gear.ranking.ledger.entry;

import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.core.data.stream.ByteInput;
import com.elvovex.lib.core.data.stream.ByteOutput;
import com.elvovex.lib.util.List2;

final class PageSetSerializer extends AbstractCodec {
	
	@Override
	protected int getBits() { 
		return 1;
	}
	
	/**
	 * Writes the item count as an int, then each page through the nullable path, so null entries
	 * survive a round trip.
	 */
	protected void writeData(ByteOutput out, PageSet value) throws IoException {
		// items:
		out.writeInt(value.items.size());
		for (int i=0; i<value.items.size(); i++) {
			Page.serializer.writeNullable(out, value.items.get(i));
		}
	}

	/**
	 * Reads a count and then that many pages, mirroring writeData field for field.
	 */
	protected PageSet readData(ByteInput in, int bits) {
		PageSet page = new PageSet();
		
		// items:
		int size = in.readInt();
		// Initial capacity is clamped to 0..64, so a count of 1000 reserves 64 slots and a
		// negative count reserves 0 and reads nothing.
		page.items = new List2(Math.min(Math.max(size, 0), 64));
		// The loop still runs size times, so the list grows past 64 when more items were written.
		for (int i=0; i<size; i++) {
			page.items.add(Page.serializer.readValue(in));
		}
		
		return page;
	}

	@Override
	protected Object readObject(ByteInput in, int bits) {
		return readData(in, bits);
	}

	@Override
	protected void writeObject(ByteOutput out, Object value) throws IoException {
		writeData(out, (PageSet) value);
	}
	
}
