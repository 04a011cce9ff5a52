/*
 * Score rule for the supremacy victory mode. check rejects a game whose map has no occupiable
 * land, no settlements and no troops. The name, abbreviation and goal strings each carry a
 * localization key ahead of their default text.
 */
package com.elrefen.app.rules;

import com.elvovex.lib.codec.LocalizedException;
import com.elrefen.app.savegame.Game2;
import com.elrefen.app.core.savegame.board.map.zone.Zones;

final class SupremacyCondition extends ScoreRules {
	
	SupremacyCondition() {
	}

	@Override
	public void check(Game2 game) throws LocalizedException {
		if (!(Zones.hasOccupiableLand(game) || (game.getMap().hasSettlements() || Zones.hasTroops(game)))) {
			throw new LocalizedException("NoOccupiableLandOrSettlementsOnMap[i18n]: No occupiable land, settlements or troops on map.");
		}
	}
	
	@Override
	public String getAbbreviation() {
		return "SupremacyABBR[i18n]: Sup";
	}
	
	@Override
	public String getName() {
		return "Supremacy[i18n]: Supremacy";		
	}
	
	@Override
	public String getGoal() {
		return "SupremacyGoalETC[i18n]: Control a majority of the map for victory.";
	}
	
	/**
	 * Supremacy is offered in every case.
	 */
	@Override
	public boolean isAvailable() {
		return true;
	}

}
