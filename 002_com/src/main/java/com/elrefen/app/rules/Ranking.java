package com.elrefen.app.rules;

import com.elrefen.app.core.game.board.nation.Alliance;
import com.elrefen.app.core.game.board.nation.Nation;
import com.elrefen.app.savegame.Game2;

import java.util.ArrayList;
import java.util.List;

/**
 * A ranked list of all nations in the game.
 */
public final class Ranking {

    /**
     * Standing objects are reused across updates so scores are reset, not reallocated; count is
     * how many are ranked now.
     */
    private List standings;

    private int count;


    private Ranking() {

    }

    /**
     * Creates a new rankings (for that one moment in the game).
     */
    public static Ranking create(Match game) {
        Ranking rankings = new Ranking();
        rankings.update(game);
        return rankings;
    }
    
    /**
     * Updates the ranking to current data.
     */
    public void update(Match game) {
        // clear old...
        if (standings != null) {
            for (int i=0; i<standings.size(); i++) {
                Standing standing = (Standing)standings.get(i);
                standing.setRank(0);
                standing.setNation(null);
                standing.getScore().reset();
            }
        }
        
        // go, if we have game
        count = 0;
        if (game != null) {
            // get new...
            Game2 state = game.getGame();
            if (standings == null) {
                standings = new ArrayList(state.getNationCount());
            }
            while (standings.size() < state.getNationCount()) {
                standings.add(Standing.create());
            }
            while (standings.size() > state.getNationCount()) {
                standings.remove(standings.size() - 1);
            }
    
            // sort and rank ranks (insertion-sort)
            for (int i=0; i<state.getNationCount(); i++) {
                Nation nation = state.getNation(i);
                Alliance team = nation.getAlliance();
                boolean inserted = false;
                // Takes a spare standing from the tail; the tail always holds count-free entries,
                // since the list was sized to the nation count.
                Standing insert = (Standing)standings.remove(standings.size() - 1);
                insert.setNation(nation);
                game.computeScore(nation, insert.getScore());
                // if teams, then do this first...
                if (team != null) {
                    // A nation on a team goes directly in front of the first teammate already
                    // placed, so teammates stay together whatever their scores.
                    for (int k=0; k<count; k++) {
                        if (team.equals(((Standing)standings.get(k)).getNation().getAlliance())) {
                            standings.add(k, insert);
                            count++;
                            inserted = true;
                            break;
                        }
                    }
                }
                // if no teams matched, order by total first, then by the tiebreaker
                if (!inserted) {
                    int val = insert.getScore().getTotal();
                    int second = insert.getScore().getTiebreaker();
                    for (int k=0; k<count; k++) {
                        // Higher total wins; on equal totals the higher tiebreaker wins. On a full
                        // tie the newcomer goes after earlier nations.
                        if ((val > ((Standing)standings.get(k)).getScore().getTotal()) ||
                            ((val == ((Standing)standings.get(k)).getScore().getTotal()) && 
                             (second > ((Standing)standings.get(k)).getScore().getTiebreaker()))) {
                            standings.add(k, insert);
                            count++;
                            inserted = true;
                            break;
                        }
                    }
                }
                
                if (!inserted) {
                    // just add to end...
                    standings.add(count, insert);
                    count++;
                }
            }
            
            // rank: walk upwards and register rank with each standing
            int rank = 1;
            // Reads index 0, so a game with no nations throws here.
            int currentVal = ((Standing)standings.get(0)).getScore().getTotal();
            int currentSecond = ((Standing)standings.get(0)).getScore().getTiebreaker();
            for (int i=0; i<count; i++) {
                // A drop in either total or tiebreaker starts a new rank; equal pairs share one.
                // Example: totals 50, 50, 40 with equal tiebreakers give ranks 1, 1, 3.
                if ((((Standing)standings.get(i)).getScore().getTotal() < currentVal) ||
                    (((Standing)standings.get(i)).getScore().getTiebreaker() < currentSecond)) {
                    // new rank
                    rank = i + 1; // i=0 -> rank = 1 
                    currentVal = ((Standing)standings.get(i)).getScore().getTotal();
                    currentSecond = ((Standing)standings.get(i)).getScore().getTiebreaker();
                }

                // point rank to the same object...                
                ((Standing)standings.get(i)).setRank(rank);
            }
        }
    }
    
    public boolean meetsThreshold(Nation nation, Game2 game) {
        // Option 101 is treated as a percentage cap; lower percentOf means a better position.
        return percentOf(nation) <= game.getOptions().getValue(101);
    }
    
    public int percentOf(Nation nation) {
        int index = 0;
        for (int i=0; i<standings.size(); i++) {
            if (((Standing)standings.get(i)).getNation().equals(nation)) {
                index = i;
            }
        }
        
        // Position as a percent from the top, 0 for first and 100 for last. With 5 standings,
        // index 2 gives 200 / 4 = 50. A single standing counts as first.
        return standings.size() > 1 ? (100*index) / (standings.size() - 1) : 0;
    }

    
    /**
     * Returns the individual ranking of standing for the nation.
     */
    public Standing findStanding(Nation nation) {
        for (int i=0; i<standings.size(); i++) {
            Standing ranking = (Standing)standings.get(i);
            if (ranking.getNation().equals(nation)) {
                return ranking;
            } 
        }
        return null;
    }
    
    /**
     * Returns the standing at the given index location.
     */
    public Standing getStandingAt(int index) {
        if (index < count) {
            return (Standing)standings.get(index);
        } else {
            throw new RuntimeException("Illegal index: " + index);
        }
    }
    
    /**
     * @return the number of ranked standings.
     */
    public int size() {
        return count;
    }

}
