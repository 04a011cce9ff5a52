/*
 * Message with type id 900 and no fields, whose apply and notify steps leave the world unchanged.
 */
package com.brineno.app.action;

import com.brineno.app.messages.Message;
import com.brineno.app.world.World;
import com.elvovex.lib.loader.AbstractSerializer;

public final class InitEvent extends Message {

	public static final AbstractSerializer codec = new InitEventCodec();

	InitEvent() { }

	public static InitEvent create() {
		return new InitEvent();
	}

	@Override
	protected int getTypeId() {
		return 900;
	}

	@Override
	protected void onApply(World world) {
	}

	@Override
	protected void onNotify(World world) {
	}
}
