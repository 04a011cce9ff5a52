/*
 * Rule type for the supremacy objective: apply throws FullException when getCachedB is zero, the
 * same value ConquestObjective uses as its total, and the getters return localisable labels;
 * isAllowed always returns true.
 */
package com.brineno.app.objective;

import com.brineno.app.world.World;
import com.elvovex.lib.boot.exception.FullException;

final class ConquestObjectiveType extends ObjectiveType {

	protected ConquestObjectiveType() {
	}

	@Override
	public void apply(World game) throws FullException {
		if (game.getTiles().getCachedB(game) == 0) {
			throw new FullException("NoOccupiableLandOnMap[i18n]: No occupiable land on map.");
		}
	}

	@Override
	public String getName() {
		return "SupremacyABBR[i18n]: Sup";
	}

	@Override
	public String getDescription() {
		return "Supremacy[i18n]: Supremacy";
	}

	@Override
	public String getSummary() {
		return "SupremacyGoalETC[i18n]: Control a majority of the map for victory.";
	}

	@Override
	public boolean isAllowed() {
		return true;
	}

}
