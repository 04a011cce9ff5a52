package com.elvovex.lib.gear.ware.book;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.base.io.stream.ByteReader;
import com.elvovex.lib.base.io.stream.ByteWriter;
import com.elvovex.lib.base.locale.time.Timestamp;
import com.elvovex.lib.boot.core.bitmap.image.Bitmap;
import com.elvovex.lib.boot.error.IoException;

/**
 * The book info serializer/deserializer.
 */
final class BookInfoSerializer extends AbstractCodec {
	
	protected void writeInfo(ByteWriter out, BookInfo info) throws IoException {
		// write info as ordered items
		out.writeString(info.title);
		// The cover and both timestamps may be null, which is why they go through the nullable
		// writers; plain booleans are always present.
		Bitmap.serializer.writeNullable(out, info.cover);
		out.writeBoolean(info.hidden);
		out.writeBoolean(info.locked);
		Timestamp.serializer.writeNullable(out, info.createdAt);
		Timestamp.serializer.writeNullable(out, info.updatedAt);
	}

	protected BookInfo readInfo(ByteReader in, int version) {
		// read info as ordered items
		BookInfo info = new BookInfo();
		info.title = in.readString();
		// Because of writeNullable, this returns null when no cover was stored.
		info.cover = (Bitmap) Bitmap.serializer.readValue(in); 
		info.hidden = in.readBoolean();
		info.locked = in.readBoolean();
		info.createdAt = (Timestamp) Timestamp.serializer.readValue(in); 
		info.updatedAt = (Timestamp) Timestamp.serializer.readValue(in); 

		return info;
	}

	@Override
	protected Object readData(ByteReader in, int version) {
		return readInfo(in, version);
	}

	@Override
	protected void writeData(ByteWriter out, Object data) throws IoException {
		writeInfo(out, (BookInfo)data);
	}

	@Override
	protected int getBits() {
		return 1;
	}

}
