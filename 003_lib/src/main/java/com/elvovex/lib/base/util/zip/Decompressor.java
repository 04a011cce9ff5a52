package com.elvovex.lib.base.util.zip;

import com.elvovex.lib.boot.exception.IoException;

/**
 * Unpacks the framework's packed format (the one of the embedded images, and the one Compressor
 * writes; it is the block format of the QuickLZ library at its level 3).
 * <p>
 * A header: a flags byte (bit 0: the data is packed; bit 1: the sizes take four bytes each,
 * little-endian, else one byte each), the packed size (header included) and the unpacked size.
 * Unpacked data follows as it is. Packed data is a sequence of groups: a 32-bit control word whose
 * bits, from the lowest, tell for each of up to 31 items whether it is a literal byte (0) or a back
 * reference (1), the top bit closing the group; then the items. The last bytes of the output are
 * always literals.
 */
public final class Decompressor {

	/** The output bytes at the end that are always literals: no back reference is read there. */
	static final int LITERAL_TAIL = 11;

	private Decompressor() {
	}

	/**
	 * Returns the data unpacked; fails if the data is not complete packed data.
	 */
	public static byte[] decompress(byte[] data) throws IoException {
		try {
			boolean wide = (data[0] & 2) != 0;
			int src = wide ? 9 : 3;
			int size = wide ? readInt(data, 5) : data[2] & 0xff;
			byte[] out = new byte[size];
			if ((data[0] & 1) == 0) {
				System.arraycopy(data, src, out, 0, size);
				return out;
			}
			int dst = 0;
			long control = 1;
			while (dst < size) {
				if (control == 1) {
					control = readInt(data, src) & 0xffffffffL;
					src += 4;
				}
				if ((control & 1) != 0) {
					int code = readInt(data, src);
					int offset;
					int length;
					if ((code & 3) == 0) {
						offset = (code & 0xff) >>> 2;
						length = 3;
						src += 1;
					} else if ((code & 2) == 0) {
						offset = (code & 0xffff) >>> 2;
						length = 3;
						src += 2;
					} else if ((code & 1) == 0) {
						offset = (code & 0xffff) >>> 6;
						length = ((code >>> 2) & 15) + 3;
						src += 2;
					} else if ((code & 127) != 3) {
						offset = (code >>> 7) & 0x1ffff;
						length = ((code >>> 2) & 31) + 2;
						src += 3;
					} else {
						offset = code >>> 15;
						length = ((code >>> 7) & 255) + 3;
						src += 4;
					}
					for (int i = 0; i < length; i++, dst++) {
						out[dst] = out[dst - offset];
					}
					control >>>= 1;
				} else if (dst < size - LITERAL_TAIL) {
					out[dst++] = data[src++];
					control >>>= 1;
				} else {
					// the tail: literals only, the control words are skipped
					while (dst < size) {
						if (control == 1) {
							src += 4;
							control = 1L << 31;
						}
						out[dst++] = data[src++];
						control >>>= 1;
					}
				}
			}
			return out;
		} catch (IndexOutOfBoundsException e) {
			throw new IoException("Compressed data is incomplete.");
		}
	}

	/** Reads four bytes little-endian at the index; bytes past the end of the data read as 0. */
	static int readInt(byte[] data, int index) {
		int value = 0;
		for (int i = 3; i >= 0; i--) {
			value = (value << 8) | (index + i < data.length ? data[index + i] & 0xff : 0);
		}
		return value;
	}

}
