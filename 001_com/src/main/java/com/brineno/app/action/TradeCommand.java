package com.brineno.app.action;

import com.brineno.app.messages.Message;
import com.brineno.app.world.World;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.gear.ranking.ledger.entry.Batch;
import com.elvovex.lib.gear.ranking.ledger.entry.Index;
import com.elvovex.lib.gear.ranking.ledger.entry.Library;
import com.elvovex.lib.gear.ranking.ledger.entry.Roster;
import com.elvovex.lib.gear.clock.model.GameClock;

/**
 * Trade message carrying an owner with an optional army, tech, building and resources.
 * Notifying it sets the world's clock to the owner.
 */
public final class TradeCommand extends Message {
	public static final AbstractSerializer CODEC = new TradeCommandCodec();
	
	GameClock owner;
	Roster army;
	Index tech;
	Library building;
	Batch resources;
	
	TradeCommand() {}
	
	/**
	 * New trade command creator method.
	 */
	public static TradeCommand create(final GameClock owner) {
		TradeCommand data = new TradeCommand();
		data.owner = owner;
		// Army, tech and building are left null here, so their getters may return null.
		data.army = null;
		data.tech = null;
		data.building = null;
		// Resources start as a fresh batch rather than null, unlike the other optional parts.
		data.resources = Batch.create();
		return data;
	}
	
	@Override
	protected int getTypeId() {
		return 102;
	}

	public GameClock getOwner() {
		return owner;
	}
	
	public Roster getArmy() {
		return army;
	}
	
	public Index getTech() {
		return tech;
	}
	
	public Library getBuilding() {
		return building;
	}

	public Batch getResources() {
		return resources;
	}
	
	@Override
	protected void onApply(World world) {
		// nothing but to notify
	}

	@Override
	protected void onNotify(World world) {
		// All of the effect happens on notify, where the world's clock is set to the owner.
		world.setClock(owner);
	}
	
}
