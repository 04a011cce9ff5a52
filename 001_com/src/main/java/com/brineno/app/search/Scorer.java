/*
 * Declares the hooks a search uses to score provinces, moves, sites and bonuses, to check building
 * and use against an opaque context, and to give cost and income.
 */
package com.brineno.app.search;

import com.brineno.app.map.Province;

/**
 * Scores provinces and actions for a search.
 */
public interface Scorer {

	public int evaluate(Province tile);
	public int evaluateMove(int sourceId, int id);
	public int evaluateSite(int id);
	public int evaluateBonus(int id);
	
	public boolean canBuild(Object context, int id);
	
	public boolean canUse(Object context, int id);
	
    public int cost(Object context, int id);
    
    public int income(int playerId, int wealth);
	
}
