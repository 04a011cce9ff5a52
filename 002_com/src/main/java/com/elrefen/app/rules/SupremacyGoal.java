/*
 * Scores nations and alliances by their share of the map's land, points and population. Each share
 * is scaled to a billion and clamped before the three are combined. A nation's own totals are
 * raised by fixed fractions of other nations' totals, set by its relation to each of them, while
 * an alliance simply sums its members. describe reports the same 35, 10 and 100 percent factors,
 * so the two must change together. Instances come from create, and getCondition returns the shared
 * static condition.
 */
package com.elrefen.app.rules;

import com.elrefen.app.savegame.Game2;
import com.elrefen.app.core.game.board.nation.Alliance;
import com.elrefen.app.core.game.board.nation.Nation;
import com.elvovex.lib.codec.PairCodec;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.text.Messages;

/**
 * A domination scored match goal.
 */
public final class SupremacyGoal extends Match
{
    /**
     * Package-private, so outside code gets instances through create.
     */
    SupremacyGoal()
    {
    	
    }
    
    public static SupremacyGoal create()
    {
    	return new SupremacyGoal();
    }
    
    @Override
    protected int getWeight() 
	{
		return 1;
	}
	
	@Override
	public ScoreRules getCondition() 
	{
		return condition;
	}
    
	@Override
	protected int scoreNation(Game2 game, Nation nation) 
	{
		// Map totals are read once and used as denominators in computeScore.
		long mapLand = game.getMap().getTotalLand(game);
    	long mapPoints = game.getMap().getTotalPoints();
    	long mapPopulation = game.getMap().getTotalPopulation(game);
    	
    	// Starts from the nation's own land. For each other nation it adds 35% for ALLIANCE, 10%
    	// for PROTECTOR and 100% for PROTECTORATE, rounding down: an ally with 250 land adds 87.
    	// Any other relation adds nothing.
    	long landLand = nation.getLand(game);
    	for (int i=0; i<game.getNationCount(); i++)
    	{
    		Nation otherNation = game.getNation(i);
    		// The nation itself is skipped through equals, so its own totals are counted once.
    		if (!nation.equals(otherNation))
    		{
    			switch (nation.getRelations().getRelation(otherNation))
    			{
    				case ALLIANCE:
    					landLand = landLand + (long)(otherNation.getLand(game) * 35 / 100);
    					break;
    				case PROTECTOR:
    					landLand = landLand + (long)(otherNation.getLand(game) * 10 / 100);
    					break;
    				case PROTECTORATE:
    					landLand = landLand + (long)(otherNation.getLand(game) * 100 / 100);
    					break;
    			}
    		}
    	}
    	
    	// Points use the same relation factors as land.
    	long landPoints = nation.getPoints(game);
    	for (int i=0; i<game.getNationCount(); i++)
    	{
    		Nation otherNation = game.getNation(i);
    		if (!nation.equals(otherNation))
    		{
    			switch (nation.getRelations().getRelation(otherNation))
    			{
    				case ALLIANCE:
    					landPoints = landPoints + (long)(otherNation.getPoints(game) * 35 / 100);
    					break;
    				case PROTECTOR:
    					landPoints = landPoints + (long)(otherNation.getPoints(game) * 10 / 100);
    					break;
    				case PROTECTORATE:
    					landPoints = landPoints + (long)(otherNation.getPoints(game) * 100 / 100);
    					break;
    			}
    		}
    	}
    	
    	// Population uses the same factors again.
    	long landPopulation = nation.getPopulation(game);
    	for (int i=0; i<game.getNationCount(); i++)
    	{
    		Nation otherNation = game.getNation(i);
    		if (!nation.equals(otherNation))
    		{
    			switch (nation.getRelations().getRelation(otherNation))
    			{
    				case ALLIANCE:
    					landPopulation = landPopulation + (long)(otherNation.getPopulation(game) * 35 / 100);
    					break;
    				case PROTECTOR:
    					landPopulation = landPopulation + (long)(otherNation.getPopulation(game) * 10 / 100);
    					break;
    				case PROTECTORATE:
    					landPopulation = landPopulation + (long)(otherNation.getPopulation(game) * 100 / 100);
    					break;
    			}
    		}
    	}
    	
    	int score = computeScore(mapLand, landLand, mapPoints, landPoints, mapPopulation, landPopulation);
    	
    	return score;
	}

	@Override
	protected int scoreAlliance(Game2 game, Alliance alliance) 
	{
		long mapLand = game.getMap().getTotalLand(game);
    	long mapPoints = game.getMap().getTotalPoints();
    	long mapPopulation = game.getMap().getTotalPopulation(game);
    	
    	// Members are summed in full with no relation factors, so an alliance's score depends only
    	// on its members' own totals.
    	long allianceLand = 0;
    	for (int i=0; i<alliance.getMemberCount(); i++)
    	{
    		Nation nation = alliance.getMember(i);
    		allianceLand = allianceLand + (long)nation.getLand(game);
    	}
    	
    	long allianceOfPoints = 0;
    	for (int i=0; i<alliance.getMemberCount(); i++)
    	{
    		Nation nation = alliance.getMember(i);
    		allianceOfPoints = allianceOfPoints + (long)nation.getPoints(game);
    	}
    	
    	long allianceOfPopulation = 0;
    	for (int i=0; i<alliance.getMemberCount(); i++)
    	{
    		Nation nation = alliance.getMember(i);
    		allianceOfPopulation = allianceOfPopulation + (long)nation.getPopulation(game);
    	}
    	
    	int score = computeScore(mapLand, allianceLand, mapPoints, allianceOfPoints, mapPopulation, allianceOfPopulation);
    	
    	return score;
	}
	
	private int computeScore(long mapLand, long nationLand, long mapPoints, long nationPoints,
			long mapPopulation, long nationPopulation)
	{
    	// compute shares of land, points and population (scaled by 10^9, clamped)
    	long landPercentage = 0;
    	if (mapLand > 0)
    	{
    		// Share of the map in billionths: 300 of 1200 land gives 250000000. With no land on
    		// the map the share stays 0 and the clamp below raises it to 1, so every share ends
    		// between 1 and 1000000000.
    		landPercentage = 1000000000L * nationLand / mapLand;
    	}
    	if (landPercentage < 1)
    	{
    		landPercentage = 1;
    	}
    	else if (landPercentage > 1000000000)
    	{
    		landPercentage = 1000000000;
    	}
    	
    	long pointsPercentage = 0;
    	if (mapPoints > 0)
    	{
    		pointsPercentage = 1000000000L * nationPoints / mapPoints;
    	}
    	if (pointsPercentage < 1)
    	{
    		pointsPercentage = 1;
    	}
    	else if (pointsPercentage > 1000000000)
    	{
    		pointsPercentage = 1000000000;
    	}
    	
    	long populationPercentage = 0;
    	if (mapPopulation > 0)
    	{
    		populationPercentage = 1000000000L * nationPopulation / mapPopulation;
    	}
    	if (populationPercentage < 1)
    	{
    		populationPercentage = 1;
    	}
    	else if (populationPercentage > 1000000000)
    	{
    		populationPercentage = 1000000000;
    	}
    	
    	// compute average: land has weight 75, points has 60 and population has 5
    	int score = (int)(((75*landPercentage + 60*pointsPercentage + 5*populationPercentage) / 140 / 82)) * 100;
    	// With all three shares at 1000000000, the weighted sum divided by 140 is 1000000000.
    	// Dividing by 82 gives 12195121, and times 100 gives 1219512100, which this cap cuts to
    	// 1000000000. Shares of 500000000 give 609756000. The int cast comes before the multiply
    	// by 100, so every score is a multiple of 100.
    	if (score > 1000000000)
    	{
    		score = 1000000000;
    	}
    
    	return score;
	}

	static final PairCodec codec = new SessionCodec();

	/**
	 * Condition for this score goal.
	 */
	public final static ScoreRules condition = new SupremacyCondition();
	
	@Override
	public String describe(Nation nation, Locale locale)
	{
	    // The 35, 10 and 100 here are literals that match the relation factors in scoreNation;
	    // changing one without the other makes this text wrong.
	    return Messages.translateInFormat(locale, "SupremacyGoalDetailedETC[i18n]: Control a majority of"+
	        " the map for victory. Alliances count {0}%, protectors {1}% and protectorates {2}%"+
	        " towards victory.",
        	new Object[]{Integer.valueOf(35),  
        				Integer.valueOf(10),  
        				Integer.valueOf(100)});
	}
}
