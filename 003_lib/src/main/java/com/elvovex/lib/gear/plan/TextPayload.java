/*
 * Payload of kind 0x40 holding one string, set by TextPayloadSerializer on read and returned by
 * getText.
 */
package com.elvovex.lib.gear.plan;

import com.elvovex.lib.loader.AbstractSerializer;

public final class TextPayload extends Payload {

	public final static AbstractSerializer serializer27 = new TextPayloadSerializer();

	String text;

	TextPayload() {
		// package-private
	}
	
	@Override
	protected byte getKind() {
		return 0x40;
	}

	public String getText() {
		return text;
	}
	
}
