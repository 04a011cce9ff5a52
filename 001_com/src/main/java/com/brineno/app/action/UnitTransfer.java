/*
 * Sets the state of one entry in a player's economy from a boolean flag. create requires a
 * structure and that the notifier is the owner, and then stores the structure key, the owner key
 * and the flag. onApply finds the entry again by key in the owner's economy and passes it, the
 * owner and the flag to Mailbox.setEntryState. onNotify does nothing.
 */
package com.brineno.app.action;

import com.brineno.app.world.World;
import com.brineno.app.search.Searcher;
import com.brineno.app.diplomacy.Mailbox;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.diplomacy.Structure;
import com.brineno.app.messages.Message;
import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.loader.AbstractSerializer;

public final class UnitTransfer extends Message {
	
	// constructors
	
	UnitTransfer() {
		// the constructor for deserialization
	}
	
	public static UnitTransfer create(Player notifier,  World world, Searcher searcher, Structure unit, Player owner, boolean flag) {
		if (unit == null) return null;
		// Only the owner may send this. Whether the structure belongs to the owner is not checked
		// here; the entry is found through the owner's economy later, in getUnit.
		if (!notifier.equals(owner)) return null;
		
		UnitTransfer u = new UnitTransfer();
		u.unit = unit.getKey();
		u.owner = owner.getKey();
		u.flag = flag;
		return u;
	}


	// instance members

	ByteValue unit;
	ByteValue owner;
	boolean flag;
	
	@Override
	protected int getTypeId() {
		return 504;
	}

	/**
	 * The unit is found inside the owner's economy rather than the whole world, so both stored
	 * keys are needed to resolve it.
	 */
	public Structure getUnit(World world) {
		return world.getPlayerByKey(owner).getEconomy().findEntry(unit);
	}
	
	public Player getOwner(World world) {
		return world.getPlayerByKey(owner);
	}
	
	public boolean isFlagged() {
		return flag;
	}

	
	// behavior
	
	@Override
	protected void onApply(World world) {
		apply(world,  getUnit(world), getOwner(world),  isFlagged());
	}

	public static void apply(World world, Structure unit, Player owner,  boolean flag) {
		Mailbox.setEntryState(owner, unit, flag);
	}
	
	@Override
	protected void onNotify(World world) {
	}
	
	
	// I/O serialization
	
	public static final AbstractSerializer serializer19 = new UnitTransferSerializer();

}
