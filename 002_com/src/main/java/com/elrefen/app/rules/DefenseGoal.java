package com.elrefen.app.rules;

import com.elrefen.app.savegame.Game2;
import com.elvovex.lib.codec.LocalizedException;

/**
 * Score rules for the defense goal; isAvailable returns false, so this goal is not offered.
 */
final class DefenseGoal extends ScoreRules
{
	/**
	 * Checks the winning game conditions.
	 * @throws LocalizedException If the rules are not fulfilled.
	 */
	@Override
	public void check(Game2 game) throws LocalizedException
	{
		// Rejects any map without occupiable land, since there would be nothing to defend or take.
		if (!game.getMap().hasOccupiableLand())
		{
			throw new LocalizedException("NoOccupiableLandOnMap[i18n]: No occupiable land on map.");
		}
	}
	
	/**
	 * The abbreviation for the win condition.
	 */
	@Override
	public String getAbbreviation()
	{
		return "DefenseABBR[i18n]: Def";
	}
	
	/**
	 * The plain name for this win condition.
	 */
	@Override
	public String getName()
	{
		return "Defense[i18n]: Defense";
	}
	
	/**
	 * The rules of this goal.
	 */
	@Override
	public String getGoal()
	{
		return "DefenseGoalETC[i18n]: Defense vs. Offense between two parties with limited"+
			" turns.";
	}

	@Override
	public boolean isAvailable()
	{
		return false;
	}
}
