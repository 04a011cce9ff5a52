/*
 * Turns an EntryData into bytes and back under tag 1. writeEntry emits the PageEntry part first,
 * then the mode, the enabled flag, the topic, the start and the end. readEntry fills a fresh
 * EntryData in that same sequence, so a field added to one method must be added to the other at
 * the same position.
 */
package com.elvovex.lib.gear.c.b.b.subscription;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.gear.cache.page.PageEntry;
import com.elvovex.lib.gear.chat.TopicId;

/**
 * Serializes EntryData objects.
 * 
 */
class EntryDataCodec extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}

	protected void writeEntry(OpWriter out, EntryData data) throws IoException {
		PageEntry.serializer.write(out, data);
		TimeMode.codec.write(out, data.mode);
		out.writeBoolean(data.enabled);
		
		TopicId.serializer.write(out, data.entry);
		CalendarTime.serializer.write(out, data.start);
		CalendarTime.serializer.write(out, data.end);
	}

	protected EntryData readEntry(OpReader out, int panelVersion) throws IoException {
		EntryData data = new EntryData();
		// Base PageEntry data comes first on the stream, matching the first write in writeEntry.
		PageEntry.serializer.writeTo(out, data);
		data.mode = (TimeMode) TimeMode.codec.read(out);
		data.enabled = out.readBoolean();
		
		data.entry = (TopicId) TopicId.serializer.read(out);
		data.start = (CalendarTime) CalendarTime.serializer.read(out);
		data.end = (CalendarTime) CalendarTime.serializer.read(out);
		return data;
	}

	@Override
	protected Object readBody(OpReader out, int panelVersion) throws IoException {
		return readEntry(out, panelVersion);
	}

	@Override
	protected void writeBody(OpWriter out, Object value) throws IoException {
		// The value is cast without a check, so anything that is not an EntryData throws
		// ClassCastException.
		writeEntry(out, (EntryData) value);
	}

}
