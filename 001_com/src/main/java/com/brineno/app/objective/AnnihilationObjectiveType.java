/*
 * Rule type for the annihilation objective: apply throws FullException when the world's tile cache
 * reports zero from getCachedC, and the other methods return localisable name, abbreviation and
 * summary keys, with isAllowed always returning true.
 */
package com.brineno.app.objective;

import com.brineno.app.world.World;
import com.elvovex.lib.boot.exception.FullException;

final class AnnihilationObjectiveType extends ObjectiveType {

	protected AnnihilationObjectiveType() {
	}

	@Override
	public void apply(World game) throws FullException {
		if (game.getTiles().getCachedC(game) == 0) {
			throw new FullException("NoTroopsOnMap[i18n]: No troops on map.");
		}
	}

	@Override
	public String getName() {
		return "AnnihilationABBR[i18n]: Ann";
	}

	@Override
	public String getDescription() {
		return "Annihilation[i18n]: Annihilation";
	}
	
	@Override
	public String getSummary() {
		return "AnnihilationGoalETC[i18n]: Eliminate all enemy troops for victory.";
	}

	@Override
	public boolean isAllowed() {
		return true;
	}

}
