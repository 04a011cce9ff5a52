/*
 * Shared payload of kind 0x00 that carries no body; PayloadSerializer also returns it for kinds it
 * does not know.
 */
package com.elvovex.lib.gear.plan;

public final class EmptyPayload extends Payload {

	private static final EmptyPayload instance = new EmptyPayload();

	private EmptyPayload() {
		// private to enable singleton
	}

	public static EmptyPayload getInstance() {
		return instance;
	}
	
	@Override
	protected byte getKind() {
		return 0x00;
	}
	
}
