package com.elvovex.lib.base.util.zip;

import java.util.Arrays;

/**
 * Packs bytes in the framework's packed format (see Decompressor, which reverses it): back
 * references to the last place each three-byte sequence was seen, within 128 KiB, up to 258 bytes
 * long, each written in the shortest of its four codes. Data that does not get smaller is stored
 * as it is.
 */
public final class Compressor {

	private static final int HASH_BITS = 16;
	private static final int MAX_OFFSET = 0x1ffff;
	private static final int MAX_LENGTH = 258;

	private byte[] out;
	private int count;

	private Compressor(int capacity) {
		out = new byte[capacity];
	}

	/**
	 * Returns the data packed.
	 */
	public static byte[] compress(byte[] data) {
		int size = data.length;
		Compressor packer = new Compressor(size + size / 8 + 64);
		packer.write(0x4f, 1);
		packer.write(0, 4);
		packer.write(size, 4);
		int tail = size - Decompressor.LITERAL_TAIL;
		int[] last = new int[1 << HASH_BITS];
		Arrays.fill(last, -1);
		int controlAt = -1;
		long control = 0;
		int items = 31;
		int i = 0;
		while (i < size) {
			if (items == 31) {
				packer.closeGroup(controlAt, control);
				controlAt = packer.count;
				packer.write(0, 4);
				control = 0;
				items = 0;
			}
			int length = 0;
			int offset = 0;
			if (i < tail) {
				int hash = hash(data, i);
				int candidate = last[hash];
				last[hash] = i;
				if (candidate >= 0 && i - candidate <= MAX_OFFSET) {
					int limit = Math.min(MAX_LENGTH, size - i);
					while (length < limit && data[candidate + length] == data[i + length]) {
						length++;
					}
					offset = i - candidate;
				}
			}
			if (length >= 3) {
				packer.writeReference(offset, length);
				control |= 1L << items;
				for (int j = i + 1; j < i + length && j < tail; j++) {
					last[hash(data, j)] = j;
				}
				i += length;
			} else {
				packer.write(data[i++], 1);
			}
			items++;
		}
		packer.closeGroup(controlAt, control);
		if (packer.count > size + 9) {
			packer = new Compressor(size + 9);
			packer.write(0x4e, 1);
			packer.write(size + 9, 4);
			packer.write(size, 4);
			System.arraycopy(data, 0, packer.out, 9, size);
			packer.count += size;
		} else {
			packer.set(1, packer.count);
		}
		return Arrays.copyOf(packer.out, packer.count);
	}

	private static int hash(byte[] data, int i) {
		int value = (data[i] & 0xff) | (data[i + 1] & 0xff) << 8 | (data[i + 2] & 0xff) << 16;
		return (value * 0x9e3779b1) >>> (32 - HASH_BITS);
	}

	/** Writes a back reference in the shortest code that holds it. */
	private void writeReference(int offset, int length) {
		if (length == 3 && offset < 64) {
			write(offset << 2, 1);
		} else if (length == 3 && offset < 16384) {
			write((offset << 2) | 1, 2);
		} else if (length <= 18 && offset < 1024) {
			write((offset << 6) | ((length - 3) << 2) | 2, 2);
		} else if (length <= 33) {
			write((offset << 7) | ((length - 2) << 2) | 3, 3);
		} else {
			write((offset << 15) | ((length - 3) << 7) | 3, 4);
		}
	}

	/** Fills in the control word of the group that starts at controlAt; its top bit closes it. */
	private void closeGroup(int controlAt, long control) {
		if (controlAt >= 0) {
			set(controlAt, (int) (control | 1L << 31));
		}
	}

	/** Appends the low bytes of the value, little-endian. */
	private void write(int value, int bytes) {
		if (count + bytes > out.length) {
			out = Arrays.copyOf(out, out.length * 2 + bytes);
		}
		for (int i = 0; i < bytes; i++) {
			out[count++] = (byte) (value >>> (8 * i));
		}
	}

	private void set(int index, int value) {
		for (int i = 0; i < 4; i++) {
			out[index + i] = (byte) (value >>> (8 * i));
		}
	}

}
