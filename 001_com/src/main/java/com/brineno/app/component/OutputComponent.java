package com.brineno.app.component;

import com.brineno.app.component.enums.EnhanceLevel;
import com.brineno.app.diplomacy.BuildingType;
import com.brineno.app.save.Record;
import com.brineno.app.world2.Territory;
import com.elvovex.lib.boot.exception.FullException;
import com.elvovex.lib.collection.OrderedMap;
import com.elvovex.lib.loader.ObjectSerializer;

/**
 * Data side of the output component (CompOut, the "out:" line of a piece definition): the resource
 * and amount the piece produces, the territory it must be placed on, the temperature and
 * groundwater ranges it works in, its enlargement steps (level, costs, needed invention), the
 * pillage values and the drought effect.
 */
public final class OutputComponent extends DataComponent {

	public static final ObjectSerializer serializer = new OutputComponentSerializer();

	// output
	int amount;
	Record record;

	// placement
	Territory target;
	int temperatureMin;
	int temperatureMax;
	int groundwaterMin;
	int groundwaterMax;

	// enlargement steps, one entry per step in each array
	int[] enlargeLevels;
	OrderedMap[] enlargeCosts;
	BuildingType[] enlargeInventions;

	// pillage values, in the order of the "pillage" option
	int pillageA;
	int pillageB;
	int pillageC;

	int droughtEffect;

	OutputComponent() {
	}

	public static OutputComponent create(int amount, Record record, Territory target, int temperatureMin, int temperatureMax, int groundwaterMin, int groundwaterMax, int[] enlargeLevels, OrderedMap[] enlargeCosts, BuildingType[] enlargeInventions, int pillageA, int pillageB, int pillageC, int droughtEffect) {
		OutputComponent instance = new OutputComponent();
		instance.amount = amount;
		instance.record = record;
		instance.target = target;
		instance.temperatureMin = temperatureMin;
		instance.temperatureMax = temperatureMax;
		instance.groundwaterMin = groundwaterMin;
		instance.groundwaterMax = groundwaterMax;
		instance.enlargeLevels = enlargeLevels;
		instance.enlargeCosts = enlargeCosts;
		instance.enlargeInventions = enlargeInventions;
		instance.pillageA = pillageA;
		instance.pillageB = pillageB;
		instance.pillageC = pillageC;
		instance.droughtEffect = droughtEffect;
		return instance;
	}

	/**
	 * SnapshotData validates every component it holds; this one has no rule of its own.
	 */
	public void validate() throws FullException {
	}

	public int getAmount() {
		return amount;
	}

	public Record getRecord() {
		return record;
	}

	public boolean hasRecord() {
		return record != null;
	}

	/**
	 * The territory the piece must be placed on, or null if any will do.
	 */
	public Territory getTarget() {
		return target;
	}

	public int getMinTemperature() {
		return temperatureMin;
	}

	public int getMaxTemperature() {
		return temperatureMax;
	}

	public int getMinMoisture() {
		return groundwaterMin;
	}

	public int getMaxMoisture() {
		return groundwaterMax;
	}

	public int getDroughtEffect() {
		return droughtEffect;
	}

	/**
	 * The largest level the piece can reach: BASE plus one level per enlargement step, at most
	 * EnhanceLevel.maximum.
	 */
	public EnhanceLevel getLargeness() {
		EnhanceLevel[] levels = EnhanceLevel.getAll();
		return levels[Math.min(enlargeLevels.length, levels.length - 1)];
	}

}
