/*
 * Message with type id 902 that stores one player's key. On notify it looks that player up again
 * and passes the player's current research to addResearch. onApply does nothing.
 */
package com.brineno.app.action;

import com.brineno.app.messages.Message;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.world.World;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.a.d.values.ByteValue;

public final class RepairEvent extends Message {

	public static final AbstractSerializer codec = new RepairEventCodec();

	/**
	 * Key of the player, taken from getKey in create and resolved through getPlayerByKey.
	 */
	ByteValue cityRef;

	RepairEvent() { }

	public static RepairEvent create(Player city) {
		RepairEvent event = new RepairEvent();
		event.cityRef = city.getKey();
		return event;
	}

	@Override
	protected int getTypeId() {
		return 902;
	}

	public Player resolveCity(World world) {
		return world.getPlayerByKey(cityRef);
	}

	@Override
	protected void onApply(World world) {
	}

	@Override
	protected void onNotify(World world) {
		// The lookup result is used without a null test, so the key must still resolve when the
		// notification runs.
		Player city = resolveCity(world);
		city.addResearch(city.getResearch());
	}
}
