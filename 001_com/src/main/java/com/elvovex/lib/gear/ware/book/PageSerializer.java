package com.elvovex.lib.gear.ware.book;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.util.List2;
import com.elvovex.lib.base.io.stream.ByteReader;
import com.elvovex.lib.base.io.stream.ByteWriter;
import com.elvovex.lib.boot.error.IoException;

/**
 * The Page serializer/deserializer.
 */
final class PageSerializer extends AbstractCodec {
	
	protected void writePage(ByteWriter out, Page page) throws IoException {
		// write page as ordered items
		out.writeInt(page.width);
		out.writeInt(page.height);
		
		// write headers
		out.writeShort((short)page.items.size()); // TODO max items!
		// All headers are written before any body. This way every item exists when the bodies are
		// read, so a body can refer to any item on the page.
		for (int i=0; i<page.items.size(); i++) {
			PageItem item = (PageItem)page.items.get(i);
			PageItem.serializer.writeHeader(out, page, item);
		}
		
		// write items
		for (int i=0; i<page.items.size(); i++) {
			PageItem item = (PageItem)page.items.get(i);
			PageItem.serializer.writeBody(out, page, item);
		}
	}

	protected Page readPage(ByteReader in, int version) {
		// read page as ordered items
		Page page = new Page();
		page.width = in.readInt();
		page.height = in.readInt();
		
		// read items by header
		int count = in.readShort();
		page.items = new List2(count);
		for (int i=0; i<count; i++) {
			PageItem item = PageItem.serializer.readItem(in, page);
			page.items.add(item);
		}
		
		// deserialize items
		for (int i=0; i<count; i++) {
			PageItem item = page.getItem(i);
			PageItem.serializer.readBody(in, page, item);
		}
		
		return page;
	}

	@Override
	protected Object readData(ByteReader in, int version) {
		return readPage(in, version);
	}

	@Override
	protected void writeData(ByteWriter out, Object data) throws IoException {
		writePage(out, (Page)data);
	}

	@Override
	protected int getBits() {
		return 1;
	}

}
