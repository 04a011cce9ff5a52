/*
 * Carries an Order as a message of ids and numbers. create reduces the acting player and each
 * object the order refers to to its key, and copies the integer fields. onApply resolves those
 * keys through the World, rebuilds an equivalent Order and hands it to ResearchRules.apply with
 * the turn read from the clock at apply time. onNotify does nothing, so every effect comes from
 * onApply.
 */
package com.brineno.app.action;

import com.brineno.app.world.World;
import com.brineno.app.diplomacy.BuildingType;
import com.brineno.app.diplomacy.EventType;
import com.brineno.app.diplomacy.Order;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.diplomacy.ResearchRules;
import com.brineno.app.save.Record;
import com.brineno.app.messages.Message;
import com.brineno.app.map.Province;
import com.brineno.app.state.Snapshot;
import com.brineno.app.state.SnapshotData;
import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.loader.AbstractSerializer;

public final class Expedition extends Message {

    public static final AbstractSerializer serializer33 = new CityStateCodec();

	/**
	 * Both actor and order must be non-null, because their methods are called without a guard.
	 * Each optional reference on the order becomes a null key here, and the matching getter turns
	 * that back into null without a world lookup.
	 */
	public static Expedition create(World world, Player actor, EventType event, Order order) {
		Expedition expedition = new Expedition();
		// The actor id is a new key of the player's topics (the inquiry's key), not the player key;
		// the player key is stored separately as leaderId.
		expedition.actorId = actor.getStats().nextKey(world);
		expedition.leaderId = actor.getKey();
		expedition.direction = event;
		expedition.firstId = order.getSource() != null ? order.getSource().getKey() : null;
		expedition.firstValue = order.getGain();
		expedition.secondId = order.getTarget() != null ? order.getTarget().getKey() : null;
		expedition.secondValue = order.getCost();
		expedition.thirdId = order.getBuildingType() != null ? order.getBuildingType().getKey() : null;
		expedition.thirdValue = order.getHappiness();
		// The experience value sits between the third and fourth ids. onApply passes it after
		// rebuild() and before the snapshot, so the slots must keep this pairing if fields are
		// added.
		expedition.fourthValue = order.getExperience();
		expedition.fourthId = (order.getSnapshot() != null) ? order.getSnapshot().getKey() : null;
		expedition.fifthId = (order.getData() != null) ? order.getData().getKey() : null;
		// The order's id is kept as the key itself and is handed back unchanged by getQuinaryId.
		expedition.quinaryId = order.getId();
		expedition.senaryId = (order.getProvince() != null) ? order.getProvince().getKey() : null;
		expedition.septenaryId = (order.getPlayer() != null) ? order.getPlayer().getKey() : null;
		expedition.octonaryId = (order.getOtherPlayer() != null) ? order.getOtherPlayer().getKey() : null;
		return expedition;
	}
	
	ByteValue actorId;
	ByteValue leaderId;
	EventType direction;
	ByteValue firstId;
	int firstValue;
	ByteValue secondId;
	int secondValue;
	ByteValue thirdId;
	int thirdValue;
	int fourthValue;
	ByteValue fourthId;
	ByteValue fifthId;
	ByteValue quinaryId;
	ByteValue senaryId;
	ByteValue septenaryId;
	ByteValue octonaryId;
	
	Expedition() {
	}
	
	@Override
	protected int getTypeId() {
		return 905;
	}
	
	public ByteValue getView() {
		return actorId;
	}
	
	public EventType getInputs() {
		return direction;
	}
	
	/**
	 * Returns the order's gain, which create stored in firstValue. redoStep and rebuild likewise
	 * return the cost and the happiness.
	 */
	public int undoStep() {
		return firstValue;
	}
	
	public int redoStep() {
		return secondValue;
	}
	
	public int rebuild() {
		return thirdValue;
	}
	
	public int getQuaternaryTurns() {
		return fourthValue;
	}
	
	public ByteValue getQuinaryId() {
		return quinaryId;
	}
	
	/**
	 * There is no null check here because create always fills leaderId from the actor's key.
	 */
	public Player getLeader(World world) {
		return world.getPlayerByKey(leaderId);
	}
	
	public Record getFirstRecord(World world) {
		return firstId != null ? world.getMatter(firstId) : null;
	}
	
	public Record getSecondRecord(World world) {
		return secondId != null ? world.getMatter(secondId) : null;
	}
	
	public BuildingType getThirdType(World world) {
		return thirdId != null ? world.getInvent(thirdId) : null;
	}
	
	public Snapshot getFourthSnapshot(World world) {
		return fourthId != null ? world.getPieceListByKey(fourthId) : null;
	}
	
	public SnapshotData getFifthData(World world) {
		return fifthId != null ? world.getPieceByKey(fifthId) : null;
	}
	
	public Province getSixthProvince(World world) {
		return world.getTiles().findItem(senaryId);
	}
	
	public Player getSeventhPlayer(World world) {
		return septenaryId != null ? world.getPlayerByKey(septenaryId) : null;
	}
	
	public Player getEighthPlayer(World world) {
		return octonaryId != null ? world.getPlayerByKey(octonaryId) : null;
	}
	
	@Override
	protected void onApply(World world) {
		// Arguments follow the pairing made in create: source record with gain, target record with
		// cost, building type with happiness, then experience, snapshot, data, id, province and
		// the two players.
		ResearchRules.apply(this.getView(), world.getClock().getTurn(), 
				getLeader(world), getInputs(),
				Order.create(getFirstRecord(world), undoStep(), getSecondRecord(world), redoStep(),
						getThirdType(world), rebuild(), getQuaternaryTurns(), getFourthSnapshot(world), getFifthData(world), 
						getQuinaryId(), getSixthProvince(world), getSeventhPlayer(world), getEighthPlayer(world)));
	}
	
	@Override
	protected void onNotify(World world) {
	}
	
}
