/*
 * Builds and applies a message that removes a Structure entry from a player's economy, named by
 * the structure key and the owning player's key. create refuses a null structure and any caller
 * other than the owner; on apply both keys are resolved against the world and execute removes the
 * entry.
 */
package com.brineno.app.action;

import com.brineno.app.world.World;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.diplomacy.Structure;
import com.brineno.app.messages.Message;
import com.brineno.app.search.Searcher;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.a.d.values.ByteValue;

public final class DeployAction2 extends Message {
	
	public static final AbstractSerializer SERIALIZER = new DeployActionSerializer2();
	
	ByteValue ref;
	ByteValue owner;
	
	DeployAction2() {
	}
	
	/**
	 * Returns null rather than throwing when the structure is missing or the requester is not the
	 * owner.
	 */
	public static DeployAction2 create(Player player, World world, Searcher index, Structure structure, Player owner) {
		// check args...
		if (structure == null) {
			return null;
		}
		
		// check player privileges...
		if (!player.equals(owner)) {
			return null;
		}
		
		// return object...
		DeployAction2 message = new DeployAction2();
		message.ref = structure.getKey();
		message.owner = owner.getKey();

		return message;
	}
	
	@Override
	protected int getTypeId() {
		return 505;
	}
	
	public Structure getStructure(World world) {
		// The structure is searched only within the owner's economy, so the owner key must resolve
		// before ref can be found.
		return world.getPlayerByKey(owner).getEconomy().findEntry(ref);
	}
	
	public Player getOwnerPlayer(World world) {
		return world.getPlayerByKey(owner);
	}
	
	/**
	 * world is not used; the entry is removed from the player's mailbox only.
	 */
	public static void execute(World world, Structure structure, Player player) {
		player.getEconomy().removeEntry(structure);
	}

	@Override
	protected void onApply(World world) {
		execute(world, getStructure(world), getOwnerPlayer(world));
	}

	@Override
	protected void onNotify(World world) {
	}

}
