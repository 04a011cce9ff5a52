/*
 * Lets a player set its own morale level. create accepts only a target that is the notifier,
 * stores the target's key and narrows the level to a byte. onApply turns the key back into a
 * player and passes the level to setMorale. onNotify does nothing.
 */
package com.brineno.app.action;

import com.brineno.app.world.World;
import com.brineno.app.search.Searcher;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.messages.Message;
import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.loader.AbstractSerializer;

public final class SetMorale extends Message {
	
	// constructors
	
	SetMorale() {
		// the constructor for deserialization
	}

	public static SetMorale create(Player notifier, World world, Searcher search, Player target, int level) {
		if (target == null) return null;
		// The null check comes first, so the equals call never runs on a null target.
		if (!target.equals(notifier)) return null;

		
		SetMorale msg = new SetMorale();
		msg.target = target.getKey();
		// The cast keeps only the low 8 bits, so values outside -128 to 127 wrap around; for
		// example 200 is stored as -56. getLevel then returns that signed value.
		msg.level = (byte) level;
		return msg;
	}


	// instance members

	ByteValue target;
	byte level;
	
	@Override
	protected int getTypeId() {
		return 305;
	}
	
	public Player getTarget(World world) {
		return world.getPlayerByKey(target);
	}
	
	public int getLevel() {
		return level;
	}

	
	// behavior
	
	public static void apply(World world, Player target, int level) {
		target.setMorale(level);
	}
	
	
	@Override
	protected void onApply(World world) {
		apply(world, getTarget(world), getLevel());
	}
	
	@Override
	protected void onNotify(World world) {
	}
	

	// I/O serialization
	
	public static final AbstractSerializer serializer21 = new LocationByteSerializer();

}
