package com.brineno.app.objective;

import com.brineno.app.world.World;
import com.elvovex.lib.boot.exception.FullException;

/**
 * Rule type for capture the flag: apply throws FullException when the tile collection has no
 * items, the getters return localisable labels for the objective, and isAllowed returns false.
 */
final class TradeObjectiveType extends ObjectiveType {

	protected TradeObjectiveType() {
	}

	@Override
	public void apply(World game) throws FullException {
		if (!game.getTiles().hasItems()) {
			throw new FullException("NoOccupiableLandOnMap[i18n]: No occupiable land on map.");
		}
	}

	@Override
	public String getName() {
		return "CaptureTheFlagABBR[i18n]: CtF";
	}

	@Override
	public String getDescription() {
		return "CaptureTheFlag[i18n]: Capture the Flag";
	}

	@Override
	public String getSummary() {
		return "CaptureTheFlagGoalETC[i18n]: Control a location for a number of turns for victory.";
	}

	@Override
	public boolean isAllowed() {
		return false;
	}

}
