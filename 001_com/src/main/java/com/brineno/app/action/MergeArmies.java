package com.brineno.app.action;

import com.brineno.app.diplomacy.Player;
import com.brineno.app.messages.Message;
import com.brineno.app.search.Searcher;
import com.brineno.app.state.Snapshot;
import com.brineno.app.world.World;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.a.d.values.ByteValue;

/**
 * A piece merge order action.
 */
public final class MergeArmies extends Message {
	
	/**
	 * The serializer of this class.
	 */
	public static final AbstractSerializer serializer15 = new MergeArmiesSerializer();
	
	/**
	 * Package-private; create sets both keys only after every check passes.
	 */
	MergeArmies() {
	}
	
	/**
	 * Create a new merge piece order.
	 */
	public static MergeArmies create(Player player, World world, Searcher searcher, Snapshot army1, Snapshot army2) {
		if ((army1 == null) || (army2 == null)) return null;
		
		// must be army1's command!
		if (army1.hasOwnership) {
			if (!player.equals(army1.ownership.getPlayer())) return null;
		} else {
			// Pieces without ownership can never be merged, unlike orders that fall back to the
			// location owner.
			return null;
		}
		
		// check if merge is allowed:
		if (army2.hasHosting && army2.hosting.canHost(army1)) {
			// ok
		} else {
			// not allowed
			return null;
		}
		
		// army1 is the piece that moves and army2 the host it enters.
		MergeArmies action = new MergeArmies();
		action.army = army1.getKey();
		action.targetArmy = army2.getKey();
		return action;
	}
	
	/**
	 * Return the type id of this message.
	 */
	@Override
	protected int getTypeId() {
		return 409;
	}
	
	ByteValue army;
	
	ByteValue targetArmy;
	
	public Snapshot getArmy(World world) {
		return world.getPieceListByKey(army);
	}
	
	public Snapshot getTargetArmy(World world) {
		return world.getPieceListByKey(targetArmy);
	}
	
	public static void apply(World world, Snapshot army, Snapshot army2) {
		// nothing to do if an army no longer exists
		if ((army == null) || (army2 == null)) return;
		
		// Only the null check runs here; the canHost check happened in create.
		army.map.enterHost(army2);
	}
	
	@Override
	protected void onApply(World world) {
		apply(world, getArmy(world), getTargetArmy(world));
	}

	@Override
	protected void onNotify(World world) {}

}
