package com.elvovex.lib.codec;

/**
 * A key stored as ASCII bytes. The equals() function also matches a FailureSet that contains an equal key.
 *
 */
public final class AsciiKey extends Key {
	private byte bytes[];
	private int kind;

	AsciiKey(String values, int kind) {
		super();
		this.bytes = new byte[values.length()];
		for (int i = 0; i < values.length(); i++) {
			// Rejects any char above 0x7F, so each char fits in one byte without loss.
			if ((values.charAt(i) & ~0x7F) != 0) {
				throw new RuntimeException("Only ASCII characters are supported, not including '" + values.charAt(i) + "'.");
			}
			this.bytes[i] = (byte)values.charAt(i);
		}
		this.kind = kind;
	}

	AsciiKey(byte values[], int kind) {
		super();
		// Keeps the given array without copying; later changes to it change this key.
		this.bytes = values;
		this.kind = kind;
	}

	public byte[] getBytes() {
		return this.bytes;
	}

	public int getKind() {
		return this.kind;
	}

	/**
	 * Based on the array contents, so equal keys hash alike.
	 */
	@Override
	public int hashCode() {
		// Equal keys in separate arrays hash alike, keeping the hashCode/equals
		// contract.
		return java.util.Arrays.hashCode(this.bytes) ^ this.kind;
	}

	/**
	 * Compare this AsciiKey with another AsciiKey or a FailureSet. In the later case, we try to match any key in the failure set. Returns true if match.
	 */
	@Override
	public boolean equals(Object anotherKey) {
		if (anotherKey instanceof AsciiKey) {
			AsciiKey thatKey = (AsciiKey)anotherKey;
			// Keys match only when kind and every byte are equal.
			if (this.kind == thatKey.kind && this.bytes.length == thatKey.bytes.length) {
				for (int i = 0; i < this.bytes.length; i++) {
					if (this.bytes[i] != thatKey.bytes[i]) {
						return false;
					}
				}
				return true;
			}
			else {
				return false;
			}
		}
		else if (anotherKey instanceof FailureSet) {
			FailureSet failures = (FailureSet)anotherKey;

			for (int i = 0; i < failures.size(); i++) {
				// Delegates to each member's equals, so a FailureSet matches if any member equals
				// this key.
				if (failures.get(i).equals(this)) return true;
			}

			return false;
		}
		else {
			return false;
		}
	}
}
