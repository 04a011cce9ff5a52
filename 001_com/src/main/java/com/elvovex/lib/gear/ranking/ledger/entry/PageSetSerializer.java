/*
 * Encodes a PageSet as an int count followed by each Page through Page.serializer, and reads the
 * same sequence back into a new list. readBody and writeBody cast and forward to readData and
 * writeData.
 */
package com.elvovex.lib.gear.ranking.ledger.entry;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.collection.ObjectList;

final class PageSetSerializer extends AbstractSerializer {
	
	@Override
	protected int getTag() { 
		return 1;
	}
	
	protected void writeData(OpWriter out, PageSet value) throws IoException {
		// items:
		out.writeInt(value.items.size());
		for (int i=0; i<value.items.size(); i++) {
			Page.serializer.write(out, value.items.get(i));
		}
	}

	protected PageSet readData(OpReader in, int bits) throws IoException {
		PageSet page = new PageSet();
		
		// items:
		int size = in.readInt();
		// The count is clamped to 0..64 only for the initial capacity, and the loop follows the
		// raw count. So 100 reads 100 Pages and -1 reads none.
		page.items = new ObjectList(Math.min(Math.max(size, 0), 64));
		for (int i=0; i<size; i++) {
			page.items.add(Page.serializer.read(in));
		}
		
		return page;
	}

	@Override
	protected Object readBody(OpReader in, int bits) throws IoException {
		return readData(in, bits);
	}

	@Override
	protected void writeBody(OpWriter out, Object value) throws IoException {
		writeData(out, (PageSet) value);
	}
	
}
