package com.brineno.app.objective;

import com.brineno.app.world.World;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.diplomacy.Province2;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.boot.exception.RuntimeBootException;

/**
 * The ranking table for all competitors.
 */
public final class RankingTable {

    /**
     * The table is filled straight away; a null objective gives an empty table.
     */
    public static RankingTable create(Objective objective) {
        RankingTable r = new RankingTable();
        r.update(objective);
        return r;
    }

    private ObjectList entries;
    /**
     * Number of ranked entries; it can be lower than entries.size() while update is running.
     */
    private int count;

    /** Private constructor, create using factory instead! */
    private RankingTable() {
    }

    /** Updates the ranking table. */
    public void update(Objective objective) {
        // Entries are reused rather than rebuilt, so every old value has to be cleared first.
        if (this.entries != null) {
            for (int e=0; e<this.entries.size(); e++) {
                RankEntry entry = (RankEntry)this.entries.get(e);
                entry.setRank(0);
                entry.setProvince(null);
                entry.getPoints().reset();
            }
        }
        this.count = 0;

        if (objective != null) {
            final World world = objective.getGame();
            if (this.entries == null) {
                this.entries = new ObjectList(world.count());
            }
            // Resizes the list to exactly one entry per player, so the loop below always has an
            // unused entry at the end to take.
            while (this.entries.size() < world.count()) {
                this.entries.add(RankEntry.create());
            }
            while (this.entries.size() > world.count()) {
                this.entries.remove(this.entries.size()-1);
            }

            // find and collect ranking points
            for (int p=0; p<world.count(); p++) {
                Player player = world.getPlayerAt(p);

                // get points
                Province2 capital = player.getCapital();
                boolean inserted = false;

                // take an unused entry from the end of the list
                RankEntry entry = (RankEntry)this.entries.remove(this.entries.size()-1);
                entry.setProvince(player);
                objective.evaluateNation(player, entry.getPoints());

                // entries with the same capital are kept together
                if (capital != null) {
                    for (int i=0; i<this.count; i++) {
                        Province2 otherCapital = ((RankEntry)this.entries.get(i)).getProvince().getCapital();
                        if (capital.equals(otherCapital)) {
                            // insert in front of the ranked entry with the same capital
                            this.entries.insert(i, entry);
                            this.count++;
                            inserted = true;
                            break;
                        }
                    }
                }

                if (!inserted) {
                    // check rankings
                    int newPoints = entry.getPoints().getTotalPoints();
                    int newBonus = entry.getPoints().getBonusPoints();

                    // now where to insert ranking...
                    for (int i=0; i<this.count; i++) {
                        int oldPoints = ((RankEntry)this.entries.get(i)).getPoints().getTotalPoints();
                        int oldBonus = ((RankEntry)this.entries.get(i)).getPoints().getBonusPoints();
                        // Sorted by total points, highest first; bonus points decide ties. With
                        // equal points and bonus the new entry goes after the existing ones.
                        if ((newPoints > oldPoints) || ( (newPoints == oldPoints) && (newBonus > oldBonus) )) {
                            this.entries.insert(i, entry);
                            this.count++;
                            inserted = true;
                            break;
                        }
                    }
                }

                if (!inserted) {
                    this.entries.insert(this.count, entry);
                    this.count++;
                }
            }

            // now number the ranks...
            int rank = 1;
            // Reads index 0 without a check, so the world must contain at least one player.
            int oldPoints = ((RankEntry)this.entries.get(0)).getPoints().getTotalPoints();
            int oldBonus = ((RankEntry)this.entries.get(0)).getPoints().getBonusPoints();
            for (int i=0; i<this.count; i++) {
                int points = ((RankEntry)this.entries.get(i)).getPoints().getTotalPoints();
                int bonus = ((RankEntry)this.entries.get(i)).getPoints().getBonusPoints();
                // Equal points and bonus share a rank and the next different entry skips ahead:
                // ranks 1, 1, 3.
                if ((points < oldPoints) || (bonus < oldBonus)) {
                    rank = i+1;
                    oldPoints = ((RankEntry)this.entries.get(i)).getPoints().getTotalPoints();
                    oldBonus = ((RankEntry)this.entries.get(i)).getPoints().getBonusPoints();
                }
                ((RankEntry)this.entries.get(i)).setRank(rank);
            }
        }
    }

    /** Returns true if the player's percentile does not exceed a percentile drawn from the world's random (0 to 100). */
    public boolean isWithinReach(final Player attacker, final World world) {
        // The higher a player ranks (the lower its percentile), the likelier it is within reach.
        final int telescope = world.getRandom().nextInt(101);
        final int percent = getPercentile(attacker);
        return (percent <= telescope);
    }

    /**
     * Position 0 gives percentile 0 and the last position gives 100; a player that is not found
     * also gives 0.
     */
    public int getPercentile(final Player player) {
        int rank = 0;  // default if the player is not found
        for (int i=0; i<this.entries.size(); i++) {
            Player otherPlayer = ((RankEntry)this.entries.get(i)).getProvince();
            if (otherPlayer.equals(player)) {
                rank = i;
            }
        }
        // A single entry gives 0; with 5 entries, index 2 gives 200 / 4 = 50.
        if (this.entries.size() == 1) {
            return 0;
        }
        return (100 * rank) / (this.entries.size()-1);  // rounded down
    }

    /** Looks up a ranking entry for a player. */
    public RankEntry findEntry(final Player player) {
        RankEntry entry = null;
        for (int i=0; i<this.entries.size(); i++) {
            RankEntry i_entry = (RankEntry)this.entries.get(i);
            if (i_entry.getProvince().equals(player)) {
                entry = i_entry;
                break;
            }
        }
        return entry;
    }

    /** Returns an entry in the hi-score list. First has index 0. */
    public RankEntry getEntry(final int index) {
        // Negative indexes are not checked here; they go straight to the list.
        if (index < this.count) {
            return (RankEntry)this.entries.get(index);
        }
        else {
            throw new RuntimeBootException("Illegal index: " + index);
        }
    }

    /** Returns the number of ranks. */
    public int size() {
        return this.count;
    }

}
