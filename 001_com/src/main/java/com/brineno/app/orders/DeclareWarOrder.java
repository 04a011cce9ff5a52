/*
 * Builds an order that hands two player keys, a war cost and a base cost to DeclareWar.apply. The
 * create method computes both costs once from the map settings and the current world state and
 * stores them. Execution only reads the stored costs back, so state changes after creation do not
 * alter them. The work happens in doStatic, isFinished is always true, and createResult reuses the
 * same values for the message.
 */
package com.brineno.app.orders;

import com.brineno.app.world.World;
import com.brineno.app.map.MapSettings;
import com.brineno.app.search.Searcher;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.diplomacy.Stance;
import com.brineno.app.state.Snapshot;
import com.brineno.app.messages.Message;
import com.brineno.app.action.DeclareWar;
import com.brineno.app.order.Order;
import com.brineno.app.order.OrderType;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.a.d.values.ByteValue;

/**
 * Declares war on another player.
 */
public final class DeclareWarOrder extends Order {

	
	/**
	 * The serializer for this object.
	 */
	public static final AbstractSerializer SERIALIZER6 = new DeclareWarOrderSerializer();
	
	
	/**
	 * Player keys, resolved to players through the world on each getter call.
	 */
	ByteValue source;
	ByteValue target;
	
	int warCost;
	int baseCost;
	
	
	/**
	 * Package-private so the serializer can create an instance with id 0.
	 */
	DeclareWarOrder(long id) {
		super(id);
	}
	
	public static DeclareWarOrder create(World world, Player source, Player target) {
		DeclareWarOrder order = new DeclareWarOrder(world.getClock().getTurn());
		order.source = source.getKey();
		order.target = target.getKey();
		// War cost is computed before base cost, and both depend on world state at the turn of
		// creation.
		order.warCost = computeWarCost(world, source, target);
		order.baseCost = computeBaseCost(world, source, target);
		return order;
	}

	/**
	 * Returns the snapshot-based cost.
	 */
	public static int getSnapshotCost(World world, Player source, Player target) {
		// Returns on the first matching snapshot, so several matches still add the snapshot cost
		// only once. With no match the result is 0.
		MapSettings parameters = world.getTiles().getSettings();
		
		// look for a snapshot that contains the source and includes the target
		for (int i=0; i<world.getPieceListTotal(); i++) {
			Snapshot snapshot = world.getPieceSnapshot(i);
			if (snapshot.hasOwnership) {
				// isPlaced is checked first, so getLocation is only reached for placed snapshots.
				if (snapshot.ownership.isOwnedBy(source) && snapshot.map.isPlaced() && snapshot.map.getLocation().isOwner(target)) {
					return parameters.getWarCostSnapshot();
				}
			}
		}
		
		return 0;
	}
	
	/**
	 * Computes the war cost for an attack.
	 */
	public static int computeWarCost(World state, Player source, Player target) {
		MapSettings parameters = state.getTiles().getSettings();
		
		// cost for skipping relation
		int costSkipRelation = target.militaryState.countRelations(Stance.AT_WAR);
		
		// no skip-relation cost if a snapshot contains the target and includes the source
		for (int i=0; i<state.getPieceListTotal(); i++) {
			Snapshot snapshot = state.getPieceSnapshot(i);
			if (snapshot.hasOwnership) {
				if (snapshot.ownership.isOwnedBy(target) && snapshot.map.isPlaced() && snapshot.map.getLocation().isOwner(source)) {
					// A single qualifying snapshot clears the whole count, so the loop stops here.
					costSkipRelation = 0;
					break;
				}
			}
		}
		
		// cost for many wars
		int ongoingWars = 0;
		// Walks every player except the source itself.
		for (int i=0; i<state.count(); i++) {
			Player p = state.getPlayerAt(i);
			if (!source.equals(p)) {
				if (source.militaryState.getRelation(p) == Stance.AT_WAR) {
					// A bonus above 1 marks the war as older and excludes it. Bonuses of 0 or 1
					// count as new wars.
					if (source.militaryState.getBonus(p) > 1) {
						// older war: not counted
					} else {
						// new war - counted
						ongoingWars++;
					}
				}
			}
		}
		
		// The truce cost applies when the source lacks a blocking item toward the target. Worked
		// example: declare 10, target wars 2 × modifier 5, one new war × extras 3, no snapshot
		// cost, truce 4 gives 10+10+3+0+4 = 27. A total of −150 would be raised to −99 by the cap.
		boolean trucingSoon = source.hasBlockingItem(state, target) ? false : true;
		
		// we cap the value to avoid unlimited negative scores!
		return MathUtil.max(-99, parameters.getDeclareWar() + (costSkipRelation * parameters.getDeclareWarEnemiesModifier()) + (ongoingWars * parameters.getDeclareWarExtras()) + getSnapshotCost(state, source, target) + (trucingSoon ? parameters.getWarCostTruce() : 0));
	}

	/**
	 * Computes the base cost of war.
	 */
	public static int computeBaseCost(World state, Player source, Player target) {
		MapSettings parameters = state.getTiles().getSettings();
		// Depends only on the map settings, not on the two players.
		return parameters.getDeclaredWarUpon();
	}

	
	@Override
	protected int getType() {
		return 507;
	}
	
	public int getWarCost() {
		return warCost;
	}
	
	public int getBaseCost() {
		return baseCost;
	}
	
	public Player getSourceNation(World world) {
		return world.getPlayerByKey(source);
	}
	
	public Player getTargetNation(World world) {
		return world.getPlayerByKey(target);
	}
	
	@Override
	protected void doStatic(World world) {
		// The costs passed here are the stored ones, not recomputed.
		DeclareWar.apply(world, getSourceNation(world), getTargetNation(world), getWarCost(), getBaseCost());
	}
	
	@Override
	protected void doActive(World world) {
		// n/a
	}
	
	@Override
	public boolean isOrderable(World world, OrderType orderType) {
		// Accepted only for active ordering.
		return orderType == OrderType.ORDER_ACTIVE;
	}
	
	@Override
	public boolean isFinished(World world) {
		// Always reports completion, so the order runs once.
		return true;
	}
	
	@Override
	protected Message createResult(Player perspective, World world, Searcher searcher) {
        // Built from the same players and costs as doStatic.
        return DeclareWar.create(perspective, world, searcher, getSourceNation(world), getTargetNation(world), getWarCost(), getBaseCost());
	}
	
}
