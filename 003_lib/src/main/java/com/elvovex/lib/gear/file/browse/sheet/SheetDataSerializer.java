/*
 * Serializes SheetData under tag 1: the PageEntry part first, then each field in a fixed order
 * that readData mirrors step by step. ReadBody and writeBody are the AbstractSerializer hooks and
 * only cast to and from SheetData; the version argument is passed along but never consulted.
 */
package com.elvovex.lib.gear.file.browse.sheet;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.a.d.values.Level;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.gear.cache.page.PageEntry;

class SheetDataSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}

	protected void writeData(OpWriter w, SheetData data) throws IoException {
		// serialize variables
		
		PageEntry.serializer.write(w, data);
		// The PageEntry part written just before this line is restored in readData through
		// writeTo, which fills the new object before the remaining fields are read.
		SortOrder.serializer.write(w, data.sort);
		w.writeBoolean(data.folder);
		w.writeString(data.name);
		Level.SERIALIZER.write(w, null); // unused slot, always null
		CalendarTime.serializer.write(w, data.created);
		CalendarTime.serializer.write(w, data.modified);
		// Nullable longs let a null minSize or maxSize come back as null instead of a number.
		w.writeNullableLong(data.minSize);
		w.writeNullableLong(data.maxSize);
		CalendarTime.serializer.write(w, data.owner);
		CalendarTime.serializer.write(w, data.group);
	}
	
	/**
	 * Creates an empty SheetData and fills each field in the order writeData wrote it; moving a
	 * line on either side shifts every later field and misreads the stream.
	 */
	protected SheetData readData(OpReader r, int version) throws IoException {
		// create empty object
		SheetData data = new SheetData();
		
		// deserialize variables
		
		PageEntry.serializer.writeTo(r, data);
		data.sort = (SortOrder)SortOrder.serializer.read(r);
		data.folder = r.readBoolean();
		data.name = r.readString();
		Level.SERIALIZER.read(r); // unused slot, value discarded
		data.created = (CalendarTime)CalendarTime.serializer.read(r);
		data.modified = (CalendarTime)CalendarTime.serializer.read(r);
		data.minSize = r.readNullableLong();
		data.maxSize = r.readNullableLong();
		data.owner = (CalendarTime)CalendarTime.serializer.read(r);
		data.group = (CalendarTime)CalendarTime.serializer.read(r);
		return data;
	}
	
	@Override
	protected Object readBody(OpReader r, int version) throws IoException {
		return readData(r, version);
	}
	
	@Override
	protected void writeBody(OpWriter w, Object data) throws IoException {
		writeData(w, (SheetData)data);
	}
	
}
