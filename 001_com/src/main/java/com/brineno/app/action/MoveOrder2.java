/*
 * Message with type id 904 that captures an Order as plain keys and numbers when created, then
 * rebuilds it on apply. create stores source.getStats().nextKey(world) and the source player's
 * key, along with a key for each optional Order part; a null part becomes a null ref. The resolve
 * methods turn those keys back into world objects, mostly returning null for a null ref. onApply
 * feeds the resolved values to Order.create in the same order create read them, and passes the
 * result, together with the current turn, to ResearchRules.apply.
 */
package com.brineno.app.action;

import com.brineno.app.diplomacy.AlertType;
import com.brineno.app.diplomacy.BuildingType;
import com.brineno.app.diplomacy.Order;
import com.brineno.app.diplomacy.ResearchRules;
import com.brineno.app.map.Province;
import com.brineno.app.messages.Message;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.save.Record;
import com.brineno.app.state.Snapshot;
import com.brineno.app.state.SnapshotData;
import com.brineno.app.world.World;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.a.d.values.ByteValue;

public final class MoveOrder2 extends Message {

	public static final AbstractSerializer codec = new MoveOrderCodec();
	MoveOrder2() { }

	/**
	 * Holds source.getStats().nextKey(world), taken when the event is created.
	 */
	ByteValue sourceRef;
	/**
	 * Key of the player that issued the order; resolveTarget looks it up again at apply time.
	 */
	ByteValue targetRef;
	AlertType unit;
	ByteValue pathRef;
	int turns;
	ByteValue stepRef;
	int steps;
	ByteValue altRef;
	int strength;
	int morale;


	/**
	 * The names of this group do not match their sources: fromRef holds the snapshot key, toRef
	 * the data key, flagRef the order id, cargoRef the province key, nextRef the player key and
	 * finalRef the other player's key.
	 */
	ByteValue fromRef;
	ByteValue toRef;
	ByteValue flagRef;
	ByteValue cargoRef;
	ByteValue nextRef;
	ByteValue finalRef;

	public static MoveOrder2 create(World world, Player source, AlertType unitType, Order order) {
		MoveOrder2 event = new MoveOrder2();
		event.sourceRef = source.getStats().nextKey(world);
		event.targetRef = source.getKey();
		event.unit = unitType;
		event.pathRef = order.getSource() != null ? order.getSource().getKey() : null;
		event.turns = order.getGain();
		event.stepRef = order.getTarget() != null ? order.getTarget().getKey() : null;
		event.steps = order.getCost();
		event.altRef = order.getBuildingType() != null ? order.getBuildingType().getKey() : null;
		event.strength = order.getHappiness();
		event.morale = order.getExperience();
		event.fromRef = order.getSnapshot() != null ? order.getSnapshot().getKey() : null;
		event.toRef = order.getData() != null ? order.getData().getKey() : null;
		// The id is stored as the ByteValue itself, not as a key taken from another object.
		event.flagRef = order.getId();
		event.cargoRef = order.getProvince() != null ? order.getProvince().getKey() : null;
		event.nextRef = order.getPlayer() != null ? order.getPlayer().getKey() : null;
		event.finalRef = order.getOtherPlayer() != null ? order.getOtherPlayer().getKey() : null;
		return event;
	}

	@Override
	protected int getTypeId() {
		return 904;
	}

	public ByteValue getSourceRef() {
		return sourceRef;
	}

	public Player resolveTarget(World world) {
		return world.getPlayerByKey(targetRef);
	}

	public AlertType getUnit() {
		return unit;
	}

	public Record resolvePath(World world) {
		return pathRef != null ? world.getMatter(pathRef) : null;
	}

	public int getTurns() {
		return turns;
	}

	public Record resolveStep(World world) {
		return stepRef != null ? world.getMatter(stepRef) : null;
	}

	public int getSteps() {
		return steps;
	}

	public BuildingType resolveAlt(World world) {
		return altRef != null ? world.getInvent(altRef) : null;
	}

	public int getStrength() {
		return strength;
	}

	public int getMorale() {
		return morale;
	}

	public Snapshot resolveFlag(World world) {
		return fromRef != null ? world.getPieceListByKey(fromRef) : null;
	}

	public SnapshotData resolveCargo(World world) {
		return toRef != null ? world.getPieceByKey(toRef) : null;
	}

	public ByteValue getNext() {
		// Returns flagRef as a raw ByteValue with no lookup.
		return flagRef;
	}

	public Province resolveFinal(World world) {
		// cargoRef is passed to findItem as is; this resolver has no null test.
		return world.getTiles().findItem(cargoRef);
	}

	public Player resolveFrom(World world) {
		return nextRef != null ? world.getPlayerByKey(nextRef) : null;
	}

	public Player resolveTo(World world) {
		return finalRef != null ? world.getPlayerByKey(finalRef) : null;
	}

	@Override
	protected void onApply(World world) {
		// Arguments follow create's capture order: source, gain, target, cost, building type,
		// happiness, experience, snapshot, data, id, province, player, other player. Reordering
		// fields on either side changes which value lands in which Order slot.
		ResearchRules.apply(getSourceRef(), world.getClock().getTurn(), resolveTarget(world), getUnit(), Order.create(resolvePath(world), getTurns(), resolveStep(world), getSteps(), resolveAlt(world), getStrength(), getMorale(), resolveFlag(world), resolveCargo(world), getNext(), resolveFinal(world), resolveFrom(world), resolveTo(world)));
	}

	@Override
	protected void onNotify(World world) {
	}
}
