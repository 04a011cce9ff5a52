/*
 * Lets the negotiation partner open the world's negotiation with a chosen Nation. create requires
 * a non-null nation, a player acting for themselves, that player being the partner, and isOpen
 * returning true; it stores the player key and the Nation, and apply calls open with that nation.
 */
package com.brineno.app.action;

import com.brineno.app.world.World;
import com.brineno.app.diplomacy.Nation;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.messages.Message;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.a.d.values.ByteValue;

public final class TransferAction2 extends Message {
	
	public static final AbstractSerializer SERIALIZER = new TransferActionSerializer2();
	
	ByteValue ref;
	/**
	 * Unlike the key fields, this holds the Nation value itself, and it is written with
	 * Nation.SERIALIZER.
	 */
	Nation region;
	
	TransferAction2() {
	}
	
	public static TransferAction2 create(Player player, World world, Player region, Nation nation) {
		// check args...
		if (nation == null) {
			return null;
		}
		
		// check player privileges...
		if (!player.equals(region)) {
			return null;
		}
		
		// is ruler?
		if (!player.equals(world.getTiles().getNegotiation().getPartner())) {
			return null;
		}
		
		// is valid policy?
		if (!world.getTiles().getNegotiation().isOpen(world)) {
			return null;
		}
		
		// return object...
		TransferAction2 message = new TransferAction2();
		message.ref = player.getKey();
		message.region = nation;

		return message;
	}
	
	@Override
	protected int getTypeId() {
		return 513;
	}
	
	public Player getPlayer(World world) {
		return world.getPlayerByKey(ref);
	}
	
	public Nation getRegion() {
		return region;
	}
	
	/**
	 * region is not read here; only the nation is passed to open.
	 */
	public static void execute(World world, Player region, Nation nation) {
		world.getTiles().getNegotiation().open(world, nation);
	}

	@Override
	protected void onApply(World world) {
		execute(world, getPlayer(world), getRegion());
	}

	@Override
	protected void onNotify(World world) {
	}

}
