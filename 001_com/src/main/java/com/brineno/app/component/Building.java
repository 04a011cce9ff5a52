/*
 * Derives a placed piece's output from its owner's output definition and the climate of the tile
 * it stands on, and keeps its enhancement level and a build timer. getOutput gates the maximum
 * value on the timer, the temperature range and the placing territory, then applies the drought
 * effect when moisture is out of range. getPercent and getPercentText express that output as a
 * share of the maximum. Most methods read owner.output or owner.map, so owner must be set before
 * they are called.
 */
package com.brineno.app.component;

import com.brineno.app.component.enums.EnhanceLevel;
import com.brineno.app.diplomacy.BuildingType;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.world.World;
import com.brineno.app.save.Record;
import com.brineno.app.state.SnapshotData;
import com.brineno.app.world2.Territory;
import com.elvovex.lib.loader.ObjectSerializer;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.a.d.numeric.SuffixedFormat;
import com.elvovex.lib.boot.exception.RuntimeBootException;

public final class Building extends Component {

	public static final ObjectSerializer serializer = new BuildingSerializer();
	
	// level
	EnhanceLevel level;

	// build state
	int timer;

	// cached percent text
	private int cachedPercent = Integer.MIN_VALUE;
	private String cachedText = null;

	// constructor
	Building() {
	}

	// factory method
	public static Building create(SnapshotData stage) {
		// create
		Building check = new Building();

		// set base values
		check.level = EnhanceLevel.BASE;
		// isBusy reads a zero timer as idle, so a new piece is not busy.
		check.timer = 0;

		return check;
	}

	public OutputComponent getDefinition() {
		return owner.output;
	}

	public boolean isLevelInRange() {
		int temperature = getCurrentLevel();
		// Both bounds are inclusive: with a range of -10..30, a tile at 30 passes and a tile at 31
		// gives zero output.
		return temperature >= owner.output.getMinTemperature() && temperature <= owner.output.getMaxTemperature();
	}

	/**
	 * The temperature of the piece's tile (its climate region's offset, -80..70).
	 */
	public int getCurrentLevel() {
		return owner.map.getLocation().getTileSet().getOffset();
	}
	
	public boolean isValidForLevel() {
		int humidity = getCurrentRank();
		return humidity >= owner.output.getMinMoisture() && humidity <= owner.output.getMaxMoisture();
	}

	/**
	 * The groundwater of the piece's tile (its climate region's strength, 0..100).
	 */
	public int getCurrentRank() {
		return owner.map.getLocation().getTileSet().getStrength();
	}

	// output evaluation
	
	public int getPercent() {
		// Guards the division, so a piece with no maximum reads 0%.
		if (getMaxValue() == 0) {
			return 0;
		}
		// Integer division truncates: output 30 of 60 gives 50, and output 59 of 60 gives 98.
		return 100 * getOutput() / getMaxValue();
	}

	public String getPercentText() {
		int percent = getPercent();
		// The text is rebuilt only when the percent changes; 0 and 100 get fixed translated
		// labels.
		if (percent != cachedPercent) {
			cachedPercent = percent;
			if (percent == 0) {
				cachedText = Messages.translate("NA[i18n]: N/A");
			} else if (percent == 100) {
				cachedText = Messages.translate("OK[i18n]: OK");
			} else {
				cachedText = SuffixedFormat.percentFormat.format(percent);
			}
		}
		return cachedText;
	}

	public int getMaxValue() {
		// Scales the amount by the current level's capacity percent: amount 40 at capacity 150
		// gives 60.
		return owner.output.getAmount() * getCurrentCapacity() / 100;
	}

	/**
	 * Whether the piece stands on its placing territory (always, when the output names none).
	 */
	public boolean isAvailable() {
		Territory target = owner.output.getTarget();
		return target == null || owner.map.getLocation().hasTerritory(target);
	}

	public int getOutput() {
		// Any of these three gates zeroes the output outright, while moisture only reduces it.
		if (isBusy()) {
			return 0;
		}
		if (!isLevelInRange()) {
			return 0;
		}
		if (!isAvailable()) {
			return 0;
		}

		int output = getMaxValue();
		if (!isValidForLevel()) {
			// Maximum 60 with drought effect 50 gives 30, so getPercent then reports 50.
			output = owner.output.getDroughtEffect() * output / 100;
		}

		return output;
	}

	// handling enhancements
	
	public EnhanceLevel getLevel() {
		return level;
	}

	public void setLevel(EnhanceLevel level) {
		// Levels compare by enum order, so setting the largeness itself is accepted and anything
		// past it throws.
		if (level.ordinal() > owner.output.getLargeness().ordinal()) {
			throw new RuntimeBootException("Cannot enhance to " + level);
		}
		this.level = level;
	}

	public int getCurrentCapacity() {
		return getCapacityFor(level);
	}

	public int getCapacityFor(EnhanceLevel level) {
		return owner.output.getEnhancedEffect(level);
	}
	
	public boolean canUpgrade() {
		if (level.ordinal() >= owner.output.getLargeness().ordinal()) {
			return false;
		}
		// the piece's owner: the upgrade order is only accepted from it
		Player player = owner.hasOwnership ? owner.ownership.getPlayer() : owner.map.getLocation().getOwner();
		if (player == null) {
			return false;
		}
		// This is the requirement for the next level; none means any owning player may upgrade.
		BuildingType research = getRequirement();
		if (research == null) {
			return true;
		}
		return player.hasResearched(research);
	}
	
	public void removeEnhancement(Player player) {
		owner.output.removeEnhancement(level.getNext(), player);
	}
	
	public int getBonus(World world) {
		// Output 30 with pillage amount 20 gives 6; a busy or gated piece yields 0.
		return getOutput() * owner.output.getPillageAmount() / 100;
	}

	public boolean hasStock(Player player) {
		return owner.output.canAffordEnhancement(level.getNext(), player);
	}
	
	// enhancement handlers
	
	public int getStockOf(Record city) {
		return getStockFor(level.getNext(), city);
	}
	
	public int getStockFor(EnhanceLevel level, Record city) {
		return owner.output.getEnhanceCharge(level, city);
	}
	
	public BuildingType getRequirement() {
		return getRequirementFor(level.getNext());
	}
	
	public BuildingType getRequirementFor(EnhanceLevel level) {
		return owner.output.getEnhanceProduct(level);
	}

	// building handlers
	
	public boolean canProduce() {
		return owner.output.hasPillage() && !isBusy();
	}

	public boolean isBusy() {
		// Any nonzero timer, negative included, counts as busy and zeroes getOutput.
		return timer != 0;
	}

	public int getTimer() {
		return timer;
	}
	
	public void setTimer(int timer) {
		this.timer = timer;
	}
	
	public int getBuildTime() {
		return owner.output.getPillageRate();
	}

	public int getUpkeepTime() {
		return owner.output.getPillageRadius();
	}
}
