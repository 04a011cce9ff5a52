/*
 * Message with type id 901 that has no fields and does nothing when applied or notified. It also
 * exposes a static turn test that says whether the world's clock is on a harvest turn.
 */
package com.brineno.app.action;

import com.brineno.app.messages.Message;
import com.brineno.app.world.World;
import com.elvovex.lib.loader.AbstractSerializer;

public final class HarvestEvent extends Message {

	public static final AbstractSerializer codec = new HarvestEventCodec();

	HarvestEvent() { }

	public static HarvestEvent create() {
		return new HarvestEvent();
	}

	@Override
	protected int getTypeId() {
		return 901;
	}

	public static boolean isHarvestTime(World world) {
		return checkHarvestInterval(world);
	}

	/**
	 * Only check turn interval plus not for the first 10 turns.
	 */
	public static boolean checkHarvestInterval(World world) {
		// Turn 12 gives true, turn 6 gives false because it is below 10, and turn 15 gives false
		// because it is not a multiple of 6.
		return world.getClock().getTurn() >= 10 && world.getClock().getTurn() % 6 == 0;
	}

	@Override
	protected void onApply(World world) {
	}

	@Override
	protected void onNotify(World world) {
	}
}
