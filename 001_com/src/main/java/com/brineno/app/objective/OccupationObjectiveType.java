/*
 * Rule type for the domination objective: apply throws FullException when the world's tile
 * collection has no items, and the getters supply localisable name, abbreviation and summary keys;
 * isAllowed always returns true.
 */
package com.brineno.app.objective;

import com.brineno.app.world.World;
import com.elvovex.lib.boot.exception.FullException;

final class OccupationObjectiveType extends ObjectiveType {

	protected OccupationObjectiveType() {
	}

	@Override
	public void apply(World game) throws FullException {
		if (!game.getTiles().hasItems()) {
			throw new FullException("NoOccupiableLandOnMap[i18n]: No occupiable land on map.");
		}
	}

	@Override
	public String getName() {
		return "DominationABBR[i18n]: Dom";
	}

	@Override
	public String getDescription() {
		return "Domination[i18n]: Domination";
	}

	@Override
	public String getSummary() {
		return "DominationGoalETC[i18n]: Control the whole map for victory.";
	}

	@Override
	public boolean isAllowed() {
		return true;
	}

}
