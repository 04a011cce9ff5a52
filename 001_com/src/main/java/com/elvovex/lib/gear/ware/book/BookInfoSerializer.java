/*
 * Writes and reads a book info as a fixed sequence: title, cover, hidden flag, locked flag,
 * creation time, then update time. The base serializer calls writeBody and readBody, which cast
 * and hand off to writeInfo and readInfo, so those two must keep the same order for a stream to
 * read back.
 */
package com.elvovex.lib.gear.ware.book;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.loader.ResultHolder;
import com.elvovex.lib.boot.exception.IoException;

/**
 * The book info serializer/deserializer.
 */
final class BookInfoSerializer extends AbstractSerializer {
	
	protected void writeInfo(OpWriter out, BookInfo info) throws IoException {
		// write info as ordered items
		out.writeString(info.title);
		ResultHolder.serializer.write(out, info.cover);
		out.writeBoolean(info.hidden);
		out.writeBoolean(info.locked);
		CalendarTime.serializer.write(out, info.createdAt);
		CalendarTime.serializer.write(out, info.updatedAt);
	}

	/**
	 * The version is passed in, but no field depends on it, so every version is read with the same
	 * layout.
	 */
	protected BookInfo readInfo(OpReader in, int version) throws IoException {
		// read info as ordered items
		BookInfo info = new BookInfo();
		info.title = in.readString();
		info.cover = (ResultHolder) ResultHolder.serializer.read(in); 
		info.hidden = in.readBoolean();
		info.locked = in.readBoolean();
		info.createdAt = (CalendarTime) CalendarTime.serializer.read(in); 
		info.updatedAt = (CalendarTime) CalendarTime.serializer.read(in); 

		return info;
	}

	@Override
	protected Object readBody(OpReader in, int version) throws IoException {
		return readInfo(in, version);
	}

	@Override
	protected void writeBody(OpWriter out, Object data) throws IoException {
		writeInfo(out, (BookInfo)data);
	}

	@Override
	protected int getTag() {
		return 1;
	}

}
