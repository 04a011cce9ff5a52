package com.brineno.app.messages;

import com.brineno.app.world.World;

// Placeholder for message types that cannot be read.
public final class NullMessage extends Message {

	private NullMessage() {
	}

	/**
	 * Each call returns a new instance, so callers should not compare with identity.
	 */
	public static NullMessage create() {
		return new NullMessage();
	}
	
	@Override
	protected int getTypeId() {
		// Id 0 is matched by no case in the serializer; this is what lets write accept a
		// NullMessage and read turn it back into one.
		return 0;
	}
	
	@Override
	protected void onApply(World world) {
	}

	@Override
	protected void onNotify(World world) {
	}

}
