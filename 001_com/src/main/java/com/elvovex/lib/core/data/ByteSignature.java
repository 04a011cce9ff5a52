/*
 * Describes a signature as a run of bytes expected at a fixed offset, built from raw bytes or from
 * ASCII text, and tests byte arrays against it with matchesBytes. Equality and hashing use only
 * the bytes and the offset, so signatures with different names are equal when those agree; the
 * name is matched separately and ignoring case.
 */
package com.elvovex.lib.core.data;

import com.elvovex.lib.boot.error.BootException2;
import com.elvovex.lib.core.data.util.ByteArrays;
import com.elvovex.lib.core.util.HashUtils;

/**
 * A (immutable) byte signature. Comprises of a defining byte set.
 */
public final class ByteSignature {

	/** Any descriptive name of the signature. */
	private final String name;
	/** Defining bytes. */
	private final byte[] bytes;
	/** Defining offset. */
	private final int offset;
	
	private ByteSignature(String name, byte[] bytes, int offset) {
		this.name = name;
		this.bytes = bytes;
		this.offset = offset;
	}
	
	public static ByteSignature ofText(String name, String text) {
		return ofTextAt(name, text, 0);
	}
	
	public static ByteSignature ofTextAt(String name, String text, int offset) {
		// ASCII text as (generic) bytes
		byte[] bytes = new byte[text.length()];
		for (int i = 0; i < text.length(); i++) {
			// Masking with ~127 leaves bits set only for chars above 127, e.g. 'é' (233) gives
			// 128, so any non-ASCII char is rejected before the cast to byte.
			if ((text.charAt(i)&(~127)) != 0) {
				throw new BootException2("Only ASCII characters are supported, not including '" +text.charAt(i) +"'.");
			}
			bytes[i] = (byte) text.charAt(i);
		}
		
		return ofBytesAt(name, bytes, offset);
	}
	
	public static ByteSignature ofBytes(String name, byte[] bytes) {
		return ofBytesAt(name, bytes, 0);
	}
	
	/**
	 * The given array is stored, not copied, and getBytes returns that same array.
	 */
	public static ByteSignature ofBytesAt(String name, byte[] bytes, int offset) {
		return new ByteSignature(name, bytes, offset);
	}

	public boolean matchesName(String name) {
		if (name != null) {
			return name.equalsIgnoreCase(this.name);
		} else {
			return false;
		}
	}
	
	public String getName() {
		return this.name;
	}
	
	public byte[] getBytes() {
		return this.bytes;
	}
	
	public boolean matchesBytes(byte[] bytes) {
		// check...
		if (bytes == null) return false;
		// Input must cover the offset plus the signature length: a 4-byte signature at offset 2
		// needs at least 6 bytes and is compared with input bytes 2 to 5.
		if (bytes.length < this.bytes.length + this.offset) return false;
		
		for (int i = 0; i < this.bytes.length; i++) {
			if (bytes[i + this.offset] != this.bytes[i]) {
				return false;
			}
		}
		
		return true;
	}
	
	
	// --- object method overrides --- //
	
	@Override
	public int hashCode() {
		return HashUtils.hash(this.bytes) ^ this.offset;
	}
	
	@Override
	public boolean equals(Object obj) {
		if (obj instanceof ByteSignature) {
			ByteSignature other = (ByteSignature) obj;
			return ByteArrays.equal(this.bytes, other.bytes) && (this.offset == other.offset);
			
		} else {
			return false;
		}
	}
	
}
