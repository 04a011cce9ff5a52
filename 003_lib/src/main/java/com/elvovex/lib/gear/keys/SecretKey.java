package com.elvovex.lib.gear.keys;

import java.util.Arrays;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.loader.AbstractSerializer;

/**
 * A secret (salt) shared with a service: raw bytes, written in text form as hex digits.
 */
public final class SecretKey {

	public static final AbstractSerializer serializer = new SecretKeySerializer();

	/** The empty secret, used where a service defines none. */
	public static final SecretKey DEFAULT = new SecretKey(new byte[0]);

	private final byte[] bytes;

	private SecretKey(byte[] bytes) {
		this.bytes = bytes;
	}

	/** The bytes are copied. */
	public static SecretKey fromBytes(byte[] bytes) {
		return new SecretKey(bytes.clone());
	}

	/** Parses hex digits, two per byte, as written by toString. */
	public static SecretKey parse(String text) {
		if (text.length() % 2 != 0) {
			throw new IllegalArgumentException("Secret key of odd length: " + text);
		}
		byte[] bytes = new byte[text.length() / 2];
		for (int i = 0; i < bytes.length; i++) {
			int high = Character.digit(text.charAt(2 * i), 16);
			int low = Character.digit(text.charAt(2 * i + 1), 16);
			if (high < 0 || low < 0) {
				throw new IllegalArgumentException("Secret key not in hex: " + text);
			}
			bytes[i] = (byte)((high << 4) | low);
		}
		return new SecretKey(bytes);
	}

	/** @return a copy of the bytes. */
	public byte[] getBytes() {
		return bytes.clone();
	}

	@Override
	public boolean equals(Object object) {
		return object instanceof SecretKey && Arrays.equals(bytes, ((SecretKey)object).bytes);
	}

	@Override
	public int hashCode() {
		return Arrays.hashCode(bytes);
	}

	@Override
	public String toString() {
		StringBuilder text = new StringBuilder(bytes.length * 2);
		for (int i = 0; i < bytes.length; i++) {
			text.append(Character.forDigit((bytes[i] >> 4) & 0xF, 16));
			text.append(Character.forDigit(bytes[i] & 0xF, 16));
		}
		return text.toString();
	}

	static final class SecretKeySerializer extends AbstractSerializer {

		@Override
		protected int getTag() {
			return 1;
		}

		@Override
		protected void writeBody(OpWriter out, Object object) throws IoException {
			out.writeBytes2(((SecretKey)object).bytes);
		}

		@Override
		protected Object readBody(OpReader in, int tag) throws IoException {
			return new SecretKey(in.readBytes());
		}
	}

}
