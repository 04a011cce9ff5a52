package com.brineno.app.action;

import com.brineno.app.world.World;
import com.brineno.app.diplomacy.PercentLevel;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.messages.Message;
import com.brineno.app.search.Searcher;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.a.d.values.ByteValue;

/**
 * Sets the old tax rate of a player.
 */
@Deprecated
public final class ReleaseAction extends Message {

	// objects statics
	
	public final static AbstractSerializer serializer = new ReinforceOrderSerializer();
	
	// objects members
	
	ByteValue target;
	PercentLevel location;
	
	// constructors
	
	ReleaseAction() {
	}

	// creation
	
	public static ReleaseAction create(Player actor, World world, Searcher search, Player target, PercentLevel newRate) {
		// check legal params
		if (target == null) {
			// no target
			return null;
		} else if (!target.equals(actor)) {
			// can only be changed by owner
			return null;
		}
		
		// ok
		ReleaseAction action = new ReleaseAction();
		// Only the player key is stored, so the action can be serialized and the player
		// re-resolved against whichever world applies it.
		action.target = target.getKey();
		action.location = newRate;
		return action;
	}

	@Override
	protected int getTypeId() {
		// Type id identifies this message kind on the wire; changing it makes previously encoded
		// actions unreadable as this class.
		return 302;
	}
	
	public Player getTarget(World world) {
		return world.getPlayerByKey(target);
	}
	
	public PercentLevel getLocation() {
		return location;
	}

	/**
	 * Applies without re-checking ownership; the check happens only in create.
	 */
	public static void apply(World world, Player target, PercentLevel newRate) {
		// apply to target
		target.setOldTaxRate(newRate);
	}
	
	@Override
	protected void onApply(World world) {
		apply(world, getTarget(world), getLocation());
	}

	@Override
	protected void onNotify(World world) {
	}
}
