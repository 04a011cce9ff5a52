package com.brineno.app.objective;

import com.brineno.app.world.World;
import com.elvovex.lib.boot.exception.FullException;

/**
 * Rule type for the defense objective: apply throws FullException when the tile collection has no
 * items, the getters return localisable labels, and isAllowed returns false, unlike the supremacy,
 * domination and annihilation types.
 */
final class RulerType extends ObjectiveType {

	protected RulerType() {
	}

	@Override
	public void apply(World game) throws FullException {
		if (!game.getTiles().hasItems()) {
			throw new FullException("NoOccupiableLandOnMap[i18n]: No occupiable land on map.");
		}
	}

	@Override
	public String getName() {
		return "DefenseABBR[i18n]: Def";
	}

	@Override
	public String getDescription() {
		return "Defense[i18n]: Defense";
	}

	@Override
	public String getSummary() {
		return "DefenseGoalETC[i18n]: Defense vs. Offense between two parties with limited turns.";
	}

	@Override
	public boolean isAllowed() {
		return false;
	}

}
