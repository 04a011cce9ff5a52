package com.brineno.app.objective;

import com.brineno.app.diplomacy.Player;

/**
 * The ranking entry.
 */
public final class RankEntry {

    /**
     * A new entry has rank 0, no player and empty points until RankingTable fills it in.
     */
    static RankEntry create() {
        RankEntry r = new RankEntry();
        r.rank = 0;
        r.province = null;
        r.points = VictoryPoints.create();
        return r;
    }

    /**
     * 0 means the entry is not ranked yet; ranks handed out by RankingTable start at 1.
     */
    private int rank;
    private Player province;
    private VictoryPoints points;

    private RankEntry() {
    }

    /** Returns the current rank for this entry. */
    public int getRank() {
        return this.rank;
    }
    void setRank(final int rank) {
        this.rank = rank;
    }

    /** Returns the player which owns this entry. */
    public Player getProvince() {
        return this.province;
    }
    void setProvince(final Player province) {
        this.province = province;
    }

    /** Returns the current detailed victory points. */
    public VictoryPoints getPoints() {
        return this.points;
    }
}
