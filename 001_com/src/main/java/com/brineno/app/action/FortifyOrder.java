/*
 * Checks a request to raise a building's enhancement level at a location and records the location
 * key if allowed. execute removes the enhancement from the owner and advances the building to the
 * next level. Both create and execute take the owner from the ownership component when present,
 * otherwise from the map location's owner.
 */
package com.brineno.app.action;

import com.brineno.app.world.World;
import com.brineno.app.messages.Message;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.search.Searcher;
import com.brineno.app.state.Snapshot;
import com.brineno.app.component.enums.EnhanceLevel;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.a.d.values.ByteValue;

public final class FortifyOrder extends Message {
	
	// --------------------------------------------------------------------------
	// Serializer
	
	public static final AbstractSerializer serializer = new FortifyOrderSerializer();
	
	// --------------------------------------------------------------------------
	// Message
	
	public static FortifyOrder create(Player player, World world, Searcher searcher, Snapshot data) {
		// check consistency (and no cheating)
		if (data == null) { // no payload?
			return null;
		} else if (data.hasOwnership && !player.equals(data.ownership.getPlayer())) { // isOwner(data, player)?
			return null;
		} else if (!data.hasOwnership && !player.equals(data.map.getLocation().getOwner())) { // isOwner(data, player)?
			return null;
		}  else if (data.hasOutput && data.building.canUpgrade()) { // can use (pre-cond?)?
			if (!data.building.hasStock(player)) { // can fort.?
				return null;
			} else { // authorized, create command
				FortifyOrder command = new FortifyOrder();
				command.location = data.getKey();
				return command;
			}
		}
		return null;
	}
	
	// --------------------------------------------------------------------------
	// Instance
	
	ByteValue location;
	
	FortifyOrder() {
		// for created serialized...
	}
	
	@Override
	protected int getTypeId() {
		return 408;
	}

	public Snapshot resolveTarget(World world) {
		return world.getPieceListByKey(location);
	}
	
	public static void execute(World world, Snapshot data) {
		// apply changes
		if (data == null) {
			return;
		}
		Player player;
		if (data.hasOwnership) {
			player = data.ownership.getPlayer();
		} else {
			player = data.map.getLocation().getOwner();
		}
		// The enhancement is removed before the level is read, and the new level is the current
		// level's next value.
		data.building.removeEnhancement(player);
		EnhanceLevel enhance = data.building.getLevel().getNext();
		data.building.setLevel(enhance);
	}
	
	@Override
	protected void onApply(World world) {
		// apply
		execute(world, resolveTarget(world));
	}
	
	@Override
	protected void onNotify(World world) {
		// nothing to do
	}
	
}
