package com.brineno.app.component;

import com.brineno.app.component.enums.EnhanceLevel;
import com.brineno.app.diplomacy.BuildingType;
import com.brineno.app.diplomacy.Player;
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

	/**
	 * Whether the placing temperature range is narrower than the "out:" option defaults (-80..70).
	 */
	public boolean isTemperatureLimited() {
		return temperatureMin > -80 || temperatureMax < 70;
	}

	/**
	 * Whether the placing groundwater range is narrower than the "out:" option defaults (0..100).
	 */
	public boolean isMoistureLimited() {
		return groundwaterMin > 0 || groundwaterMax < 100;
	}

	public int getDroughtEffect() {
		return droughtEffect;
	}

	/**
	 * Output percentage at a level: 100 at BASE, else the level value of the enlargement step that
	 * reaches it ("enlarges" option: "level|costs|invent" per step).
	 */
	public int getEnhancedEffect(EnhanceLevel level) {
		int step = level.ordinal() - 1;
		if (step < 0 || step >= enlargeLevels.length) {
			return 100;
		}
		return enlargeLevels[step];
	}

	/**
	 * Cost in the given record of the enlargement step that reaches the level (0 if none).
	 */
	public int getEnhanceCharge(EnhanceLevel level, Record record) {
		OrderedMap costs = getEnhanceCosts(level);
		if (costs == null) {
			return 0;
		}
		Integer cost = (Integer) costs.get(record);
		return cost != null ? cost.intValue() : 0;
	}

	/**
	 * The invention the enlargement step that reaches the level needs, or null.
	 */
	public BuildingType getEnhanceProduct(EnhanceLevel level) {
		int step = level.ordinal() - 1;
		if (step < 0 || step >= enlargeInventions.length) {
			return null;
		}
		return enlargeInventions[step];
	}

	/**
	 * Whether the player holds every cost of the step that reaches the level.
	 */
	public boolean canAffordEnhancement(EnhanceLevel level, Player player) {
		OrderedMap costs = getEnhanceCosts(level);
		if (costs != null) {
			for (int i = 0; i < costs.size(); i++) {
				Record cost = (Record) costs.keyAt(i);
				if (player.getUnitBonus(cost) < ((Integer) costs.get(cost)).intValue()) {
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * Takes the costs of the step that reaches the level from the player (no check, see
	 * canAffordEnhancement).
	 */
	public void removeEnhancement(EnhanceLevel level, Player player) {
		OrderedMap costs = getEnhanceCosts(level);
		if (costs != null) {
			for (int i = 0; i < costs.size(); i++) {
				Record cost = (Record) costs.keyAt(i);
				player.setUnitBonus(cost, player.getUnitBonus(cost) - ((Integer) costs.get(cost)).intValue());
			}
		}
	}

	private OrderedMap getEnhanceCosts(EnhanceLevel level) {
		int step = level.ordinal() - 1;
		if (step < 0 || step >= enlargeCosts.length) {
			return null;
		}
		return enlargeCosts[step];
	}

	/**
	 * Whether the "pillage" option is set (any of its three values).
	 */
	public boolean hasPillage() {
		return pillageA != 0 || pillageB != 0 || pillageC != 0;
	}

	// the three "pillage" values, in option order
	public int getPillageAmount() {
		return pillageA;
	}

	public int getPillageRate() {
		return pillageB;
	}

	public int getPillageRadius() {
		return pillageC;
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
