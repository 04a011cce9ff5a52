package com.elrefen.app.rules;

import com.elrefen.app.core.game.board.nation.Nation;

/**
 * A nation's standing on the rankings.
 */
public final class Standing {

    private int rank;

    private Nation nation;

    private Score score;

    
    /**
     * Instances come only from create, which gives the score a non-null value.
     */
    private Standing() {
		
	}
	
    /**
     * Creates a new standing.
     */
    static Standing create() {
		Standing rank = new Standing();
        // Rank 0 and a null nation mark an unused standing until Ranking.update fills it.
        rank.rank = 0;
        rank.nation = null;
        rank.score = Score.create();
        return rank;
    }
    
    
    /**
     * @return the placement (1...n).
     */
    public int getRank() {
        return rank;
    }
    
    void setRank(int rank) {
        this.rank = rank;
    }
    
    /**
     * @return the nation.
     */
    public Nation getNation() {
        return nation;
    }
    
    void setNation(Nation nationId) {
        this.nation = nationId;
    }

    /**
     * @return the score to back up the ranking decision.
     */
    public Score getScore() {
        return score;
    }
    
}
