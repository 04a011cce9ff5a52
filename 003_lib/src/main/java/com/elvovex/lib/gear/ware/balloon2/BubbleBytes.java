/*
 * Packs a Canvas into a versioned byte array and back. The canvas is serialized with
 * Canvas.SERIALIZER, compressed, and prefixed with a version byte and the compressed length;
 * decode reverses each step. Both methods map null to null.
 */
package com.elvovex.lib.gear.ware.balloon2;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.io.ByteArrayReader;
import com.elvovex.lib.io.ByteReader;
import com.elvovex.lib.io.DataWriter;
import com.elvovex.lib.io.GrowableBuffer;
import com.elvovex.lib.base.util.zip.Compressor;
import com.elvovex.lib.base.util.zip.Decompressor;

public final class BubbleBytes {

	public static byte[] encode(Canvas container) throws IoException {
		if (container != null) {
			// serialize into byte array
			byte[] data = Compressor.compress(Canvas.SERIALIZER.serialize(container));
			
			// serialize to bytes
			byte[] bytes = new byte[5 + data.length];
			// The 5 extra bytes cover the version byte and the length int written before the data.
			DataWriter writer = new DataWriter(new GrowableBuffer(bytes));
			
			// write version
			writer.writeByte((byte) 1);
			
			// write packed data
			writer.writeInt(data.length);
			writer.writeBytes(data);
			
			return bytes;
		} else {
			// nothing
			return null;
		}
	}

	public static Canvas decode(byte[] bytes) throws IoException {
		if (bytes != null) {
			ByteReader reader = new ByteReader(new ByteArrayReader(bytes));
			// Only the low four bits count as the version, so a first byte of 0x11 also reads as
			// version 1.
			int version = reader.readByte2() & 0x0F; // take the lower 4 bits
			
			// check version
			if (version == 1) {
				// read and un-pack data
				int length = reader.readInt();
				// The length must fit in what follows the 5-byte prefix: a 20-byte input allows a
				// length of at most 15.
				if (length < 0 || length > bytes.length - 5) {
					throw new IoException("Invalid data length: " + length);
				}
				byte[] data = reader.readBytes(length);
				return (Canvas) Canvas.SERIALIZER.deserialize(Decompressor.decompress(data));
			} else {
				throw new IoException("Unknown version: " + version);
			}
		} else {
			// nothing
			return null;
		}
	}
	
}
