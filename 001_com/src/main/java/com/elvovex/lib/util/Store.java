package com.elvovex.lib.util;

/**
 * A packed (serialized) copy of an object, kept once so that fresh copies can be decoded from it
 * as often as needed (a game world shared by the turn controllers and the AI).
 */
public final class Store {

	private final byte[] data;

	public Store(byte[] data) {
		this.data = data;
	}

	/** The packed bytes; shared, callers must not change them. */
	public byte[] getData() {
		return data;
	}

}
