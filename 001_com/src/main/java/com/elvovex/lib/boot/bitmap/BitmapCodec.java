/*
 * Stores bitmaps as encoded byte arrays and rebuilds them on read. Writing encodes through
 * Bitmap.encode, and reading decodes through Bitmap.decode. Any failure in either direction is
 * rewrapped as an IoException with a direction-specific message.
 */
package com.elvovex.lib.boot.bitmap;

import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.shared.data.io.DataReader;
import com.elvovex.lib.shared.data.io.DataWriter;

import lombok.SneakyThrows;

/**
 * Provide the bitmap codec ability to our integrated persistent store and
 * back end.
 */
final class BitmapCodec extends AbstractCodec {

	@Override protected int getBits() {
		return 1;
	}

	protected void writeBitmap(DataWriter writer, Bitmap bitmap) throws IoException {
		try {
			byte[] content = Bitmap.encode(bitmap);
			writer.write(content);
		} catch (Exception e) {
			throw new IoException(e, "Error compressing bitmap.");
		}
	}

	/**
	 * SneakyThrows lets the checked IoException leave this method, and so read, without a throws
	 * clause.
	 */
	@SneakyThrows
	protected Bitmap readBitmap(DataReader reader, int version) {
		try {
			byte[] content = reader.readBytes();
			Bitmap bitmap = Bitmap.decode(content);
			return bitmap;
		} catch (Exception e) {
			throw new IoException(e, "Error decompressing bitmap.");
		}
	}

	@Override protected Object read(DataReader reader, int version) {
		return readBitmap(reader, version);
	}

	@Override protected void write(DataWriter writer, Object object) throws IoException {
		// A non-Bitmap object fails here with ClassCastException, before writeBitmap's wrapping
		// try.
		writeBitmap(writer, (Bitmap) object);
	}

}
