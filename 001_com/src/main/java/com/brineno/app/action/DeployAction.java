package com.brineno.app.action;

import com.brineno.app.world.World;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.messages.Message;
import com.brineno.app.search.Searcher;
import com.brineno.app.state.Snapshot;
import com.brineno.app.data.Unit;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.a.d.values.ByteValue;

/**
 * Deploys a unit.
 */
public final class DeployAction extends Message {

	// objects statics
	
	public final static AbstractSerializer serializer = new DeployActionSerializer();
	
	// objects members
	
	ByteValue unit;
	ByteValue deployment;
	
	// constructors
	
	DeployAction() {
	}

	// creation
	
	public static DeployAction create(Player actor, World world, Searcher search, Snapshot target, Unit deployment) {
		// check optional parameters
		if (target == null) {
			// no carrier
			return null;
		}
		if (!actor.equals(target.ownership.getOwner())) {
			// you are not owner
			return null;
		}
		if (deployment == null) {
			// no deployment
			return null;
		}
		
		// check deployment is affordable
		if (!deployment.canAfford(actor, target)) {
			// cannot deploy
			return null;
		}
		
		// check the effect can be applied to the piece now
		if (!target.hasCivilization) {
			// no province
			return null;
		}
		if (!target.province.isEffectReady(world, deployment)) {
			// not ready
			return null;
		}
		
		// check settings cost
		if ((world.getSettings().isActionPointsEnabled()) && (target.hasOwnership) && (target.ownership.hasPlayer())) {
			// The unit size is used as the gold price, and apply charges the same amount.
			if (target.ownership.getOwner().getGold() < deployment.getSize()) {
				// not enough gold
				return null;
			}
		}
		
		// ok
		DeployAction action = new DeployAction();
		action.unit = target.getKey();
		action.deployment = deployment.getKey();
		return action;
	}

	@Override
	protected int getTypeId() {
		return 412;
	}
	
	public Snapshot getSnapshot(World world) {
		return world.getPieceListByKey(unit);
	}
	
	public Unit getUnit(World world) {
		return world.getDecree(deployment);
	}

	public static void apply(World world, Snapshot snapshot, Unit unit) {
		// The owner pays; create already required the actor to be this owner.
		Player player = snapshot.ownership.getOwner();
		
		// pay upfront (if required)
		if ((world.getSettings().isActionPointsEnabled()) && (snapshot.hasOwnership) && (snapshot.ownership.hasPlayer())) {
			// As in create, this charge applies only when the snapshot has resources and is owned.
			player.setGold(player.getGold() - unit.getSize());
		}
		
		// apply upkeep (if any)
		unit.applyUpkeep(player, snapshot);
		
		// apply the effect
		snapshot.province.applyEffect(world, unit);
	}
	
	@Override
	protected void onApply(World world) {
		apply(world, getSnapshot(world), getUnit(world));
	}

	@Override
	protected void onNotify(World world) {
	}
}
