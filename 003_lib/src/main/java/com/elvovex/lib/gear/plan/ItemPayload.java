/*
 * Payload of kind 0x20 carrying a RoomKey and a Play; its fields and constructor are
 * package-private, and ItemPayloadSerializer fills them on read.
 */
package com.elvovex.lib.gear.plan;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.gear.identity.Play;
import com.elvovex.lib.gear.room.RoomKey;

public final class ItemPayload extends Payload {

	public final static AbstractSerializer serializer28 = new ItemPayloadSerializer();

	RoomKey item;
	Play info;
	
	ItemPayload() {
		// package-private
	}

	@Override
	protected byte getKind() {
		return 0x20;
	}

	public RoomKey getItem() {
		return item;
	}
	
	public Play getInfo() {
		return info;
	}
	
}
