/*
 * Records a decision, given as a boolean flag, about an Inquiry. create requires the Inquiry to
 * exist and to allow the notifier, and then stores the Inquiry key, the owner key and the flag.
 * onApply finds the Inquiry again through the owner's stats and calls the static apply. apply runs
 * the Inquiry's own apply, records the decision with the current turn and applies ResearchRules to
 * the owner.
 */
package com.brineno.app.action;

import com.brineno.app.world.World;
import com.brineno.app.search.Searcher;
import com.brineno.app.diplomacy.Inquiry;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.diplomacy.ResearchRules;
import com.brineno.app.messages.Message;
import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.loader.AbstractSerializer;

public final class ShipTransfer extends Message {
	
	// constructors
	
	ShipTransfer() {
		// the constructor for deserialization
	}
	
	public static ShipTransfer create(Player notifier,  World world, Searcher searcher, Inquiry unit, Player owner, boolean flag) {
		if (unit == null) return null;
		// Permission is checked only against the notifier; the owner is stored as given.
		if (!unit.isAllowed(world, notifier)) return null;

		ShipTransfer u = new ShipTransfer();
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
		return 503;
	}

	/**
	 * The Inquiry is found by key in the owner's stats, so both stored keys are needed to resolve
	 * it, and the result is cast to Inquiry.
	 */
	public Inquiry getShip(World world) {
		return (Inquiry) world.getPlayerByKey(owner).getStats().find(unit);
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
		apply(world,  getShip(world), getOwner(world),  isFlagged());
	}

	/**
	 * The Inquiry is changed first, and only after that are the record and the owner update made
	 * with ResearchRules.
	 */
	public static void apply(World world, Inquiry unit, Player owner,  boolean flag) {
		unit.apply(world, owner,  flag);
		
		ResearchRules.recordInquiryAt(world.getClock().getTurn(), unit, flag);
		ResearchRules.apply(owner, unit, true);
	}
	
	@Override
	protected void onNotify(World world) {
	}
	

	// I/O serialization
	
	public static final AbstractSerializer serializer20 = new ShipTransferSerializer();

}
