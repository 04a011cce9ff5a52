package com.brineno.app.diplomacy;

import com.brineno.app.map.Province;
import com.brineno.app.save.Record;
import com.brineno.app.state.Snapshot;
import com.brineno.app.state.SnapshotData;
import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.loader.ObjectSerializer;

/**
 * The terms a topic (inquiry or alert entry) carries: the record and amount the player gains,
 * the record and amount it pays, and the subject of the topic (an invention, a happiness or
 * experience bonus, troops with the piece data, id and province they are placed with, the players
 * concerned). Unused parts are null or zero, in the order of create's parameters.
 */
public final class Order {

	public static final ObjectSerializer SERIALIZER = new OrderSerializer();

	Record source;
	int gain;
	Record target;
	int cost;
	BuildingType buildingType;
	int happiness;
	int experience;
	Snapshot snapshot;
	SnapshotData data;
	ByteValue id;
	Province province;
	Player player;
	Player otherPlayer;

	Order() {
	}

	public static Order create(Record source, int gain, Record target, int cost, BuildingType buildingType,
			int happiness, int experience, Snapshot snapshot, SnapshotData data, ByteValue id,
			Province province, Player player, Player otherPlayer) {
		Order order = new Order();
		order.source = source;
		order.gain = gain;
		order.target = target;
		order.cost = cost;
		order.buildingType = buildingType;
		order.happiness = happiness;
		order.experience = experience;
		order.snapshot = snapshot;
		order.data = data;
		order.id = id;
		order.province = province;
		order.player = player;
		order.otherPlayer = otherPlayer;
		return order;
	}

	/** The record the player gains. */
	public Record getSource() {
		return source;
	}

	public int getGain() {
		return gain;
	}

	/** The record the player pays with. */
	public Record getTarget() {
		return target;
	}

	public int getCost() {
		return cost;
	}

	public BuildingType getBuildingType() {
		return buildingType;
	}

	public int getHappiness() {
		return happiness;
	}

	public int getExperience() {
		return experience;
	}

	public Province getProvince() {
		return province;
	}

	public Snapshot getSnapshot() {
		return snapshot;
	}

	public SnapshotData getData() {
		return data;
	}

	public ByteValue getId() {
		return id;
	}

	public Player getPlayer() {
		return player;
	}

	public Player getOtherPlayer() {
		return otherPlayer;
	}

}
