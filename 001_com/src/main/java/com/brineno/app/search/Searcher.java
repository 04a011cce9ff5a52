package com.brineno.app.search;

import com.brineno.app.map.Province;

/**
 * Defines the search behavior.
 */
public interface Searcher {

    /**
     * Applies the evaluation to the search.
     * @param evaluation the evaluation
     * @param playerId the player
     */
    public void apply(Scorer evaluation, int playerId);
    
    /**
     * Returns the count for the given province.
     * @param context the province
     * @return the count. 
     */
    public int count(Province context);

    /**
     * Sets the expanded state of the given province.
     * @param province the province
     * @param expanded is true or false
     */
    public void setExpanded(Province province, boolean expanded);
    
    /**
     * Searches from the source to the goal.
     * 
     * @param context the context
     * @param source the origin tile
     * @param goal the destination tile
     * @param limit the limit
     * @return the resulting sequence
     */
    public Sequence search(Object context, Province source, Province goal, int limit);
	
}
