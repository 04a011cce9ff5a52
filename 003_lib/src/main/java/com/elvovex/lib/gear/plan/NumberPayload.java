/*
 * Payload of kind 0x10 holding a single long, set by NumberPayloadSerializer on read and exposed
 * through getValue.
 */
package com.elvovex.lib.gear.plan;

import com.elvovex.lib.loader.AbstractSerializer;

public final class NumberPayload extends Payload {

	public final static AbstractSerializer serializer29 = new NumberPayloadSerializer();

	long value;

	NumberPayload() {
		// package-private
	}

	@Override
	protected byte getKind() {
		return 0x10;
	}

	public long getValue() {
		return value;
	}
	
}
