package com.brineno.app.action;

import com.brineno.app.world.World;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.messages.Message;
import com.brineno.app.search.Searcher;
import com.brineno.app.state.Snapshot;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.a.d.values.ByteValue;

public final class RemoveUnitAction extends Message {

	// objects statics
	
	public final static AbstractSerializer serializer = new RemoveUnitActionSerializer();
	
	// objects members
	
	ByteValue unit;
	
	// constructors
	
	RemoveUnitAction() {
	}

	// creation
	
	public static RemoveUnitAction create(Player actor, World world, Searcher search, Snapshot target) {
		// check optional parameters
		if (target == null) {
			// no unit
			return null;
		}
		// Throws if the snapshot has no ownership owner is not an issue here, since equals on
		// actor handles a null owner; the later owner check repeats it with an explicit null test.
		if (!actor.equals(target.ownership.getOwner())) {
			// you are not owner
			return null;
		}
		
		// check unit is alive
		if (!target.hasCivilization) {
			// no province
			return null;
		}
		if (!target.province.isCoastal()) {
			// not active
			return null;
		}
		if ((target.ownership.getOwner() == null) || (!target.ownership.getOwner().equals(actor))) {
			// not owned by current player
			return null;
		}
		// A province contested by the acting player blocks removal even when the player owns the
		// unit.
		if (target.map.getLocation().isContestedBy(actor)) {
			// contested by player
			return null;
		}
		
		// check settings cost
		if (!world.getSettings().isAllowed()) {
			// not allowed
			return null;
		}
		// The same three conditions guard the payment in apply, so a unit that passes this check
		// is charged exactly once there.
		if ((world.getSettings().isActionPointsEnabled()) && (target.hasOwnership) && (target.ownership.hasPlayer())) {
			if (target.ownership.getOwner().getGold() < target.province.getTerrain()) {
				// not enough gold
				return null;
			}
		}
		
		// ok
		RemoveUnitAction action = new RemoveUnitAction();
		action.unit = target.getKey();
		return action;
	}

	@Override
	protected int getTypeId() {
		return 416;
	}
	
	public Snapshot getSnapshot(World world) {
		return world.getPieceListByKey(unit);
	}

	public static void apply(World world, Snapshot snapshot) {
		// Owner is read before the province owner is cleared below; reversing the order would lose
		// the player to charge.
		Player player = snapshot.ownership.getOwner();
		
		// pay price (if any)
		if ((world.getSettings().isActionPointsEnabled()) && (snapshot.hasOwnership) && (snapshot.ownership.hasPlayer())) {
			player.setGold(player.getGold() - snapshot.province.getTerrain());
		}

		// clear owner
		snapshot.map.getLocation().setOwner((Player) null);
		snapshot.ownership.setOwner(null); // the town goes with its province

		// assign refund (if any)
		if (world.getSettings().isRefundable()) {
			// The population changes by the abandon refund.
			snapshot.province.setPopulation(world, snapshot.province.getPopulation() + snapshot.civilization.getExtraB());
		}
	}
	
	@Override
	protected void onApply(World world) {
		apply(world, getSnapshot(world));
	}

	@Override
	protected void onNotify(World world) {
	}
}
