/*
 * Writes and reads a page canvas: width and height as ints, the item count as a short, then one
 * header per item, then one body per item in the same order. Reading mirrors this in two passes.
 * It builds each item from its header and adds it to the page before any body is read, and it
 * passes the page to every header and body call.
 */
package com.elvovex.lib.gear.ware.book;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.gear.ware.balloon2.Canvas;

/**
 * The Canvas serializer/deserializer.
 */
final class PageSerializer extends AbstractSerializer {
	
	protected void writePage(OpWriter out, Canvas page) throws IoException {
		// write page as ordered items
		out.writeInt(page.width);
		out.writeInt(page.height);
		
		// write headers
		out.writeShort((short)page.items.size()); // TODO max items!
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

	protected Canvas readPage(OpReader in, int version) throws IoException {
		// read page as ordered items
		Canvas page = new Canvas();
		page.width = in.readInt();
		page.height = in.readInt();
		
		// read items by header
		int count = in.readShort();
		page.items = new ObjectList(count);
		for (int i=0; i<count; i++) {
			PageItem item = PageItem.serializer.readItem(in, page);
			page.items.add(item);
		}
		
		// deserialize items
		for (int i=0; i<count; i++) {
			PageItem item = page.getLayer(i);
			PageItem.serializer.readBody(in, page, item);
		}
		
		return page;
	}

	@Override
	protected Object readBody(OpReader in, int version) throws IoException {
		return readPage(in, version);
	}

	@Override
	protected void writeBody(OpWriter out, Object data) throws IoException {
		writePage(out, (Canvas)data);
	}

	@Override
	protected int getTag() {
		return 1;
	}

}
