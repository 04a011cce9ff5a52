/*
 * Records, for one game, an ordered list of nation placements and a list of game snapshots, and
 * answers lookups on them. A placement's order comes from the list size when it is added, so the
 * first is 0 and each later one is one higher. findBestPlacement uses that order to prefer the
 * most recently added placement among a team's nations. snapshotAt binary-searches the snapshots
 * by turn, so they must be kept in ascending turn order.
 */
package com.elrefen.app.rules;

import com.elrefen.app.core.game.board.nation.Alliance;
import com.elrefen.app.core.game.board.nation.Nation;
import com.elrefen.app.savegame.Game2;
import com.elvovex.lib.codec.PairCodec;

import java.util.ArrayList;
import java.util.List;

/**
 * History of placements and snapshots.
 */
public final class History {

    public static final PairCodec serializer = new HistorySerializer();


    List placements;
    
    List snapshots;
    
    History() {
        
    }

    /**
     * Starts both lists empty. The no-argument constructor leaves them null, so build through this
     * or the serializer.
     */
    public static History create() {
        History history = new History();
        history.placements = new ArrayList(2);
        history.snapshots = new ArrayList(2);
        return history;
    }

    /**
     * Linear scan that returns the first placement whose nation equals the given one, or null if
     * that nation has none.
     */
    public Placement findPlacement(Nation nation) {
        for (int i=0; i<placements.size(); i++) {
            if (((Placement)placements.get(i)).getNation().equals(nation)) {
                return (Placement)placements.get(i);
            }
        }
        return null;
    }

    /**
     * Among the team's nations that have a placement, keeps the one with the highest order, which
     * is the one added last. Returns null if none of them is placed.
     */
    public Placement findBestPlacement(Alliance team) {
        Placement best = null;
        for (int i=0; i<team.getNationCount(); i++) {
            Placement placement = findPlacement(team.getNation(i));
            if (placement != null) {
                if (best == null) {
                    best = placement;
                } else {
                    // check to see if better placement
                    if (placement.getOrder() > best.getOrder()) {
                        best = placement;
                    }
                }
            }
        }
        return best;
    }
    
    public void addPlacement(long turn, Nation nation) {
        // Order equals the current size, so orders match list positions: the third placement added
        // gets order 2.
        placements.add(Placement.create(turn, nation, placements.size()));
    }
    
    public void addSnapshot(Game2 game) {
        snapshots.add(Snapshot.create(game));
    }
    
    public void removeSnapshot(Snapshot old) {
        snapshots.remove(old);
    }
    
    /**
     * Returns the snapshot just before or at the turn given. I.e. it's inclusive.
     */
    public Snapshot snapshotAt(long turn) {
        if (snapshots.size() == 0) {
            return null;
        }

        // Any turn at or before zero maps straight to the first snapshot without searching.
        if (turn <= 0) {
            return (Snapshot)snapshots.get(0);
        }

        // first index
        int from = 0;
        // last index
        int to = snapshots.size() - 1;
        // binary search
        while (to >= from) {
            int mid = (from + to) / 2;
            int times = mid + 1;
            long turnl = ((Snapshot)snapshots.get(mid)).getTurn();
            // This is a match when the snapshot is at or before the turn and the next one is after
            // it or absent. Example with turns 0, 10, 20 and turn 15: mid is 1, and 10 <= 15 < 20,
            // so index 1 is returned.
            if (turn >= turnl && (times >= snapshots.size() || turn < ((Snapshot)snapshots.get(times)).getTurn())) {
                return (Snapshot)snapshots.get(mid);
            } else if (turn > turnl) {
                from = mid + 1;
            } else {
                to = mid - 1;
            }
        }

        return (Snapshot)snapshots.get(snapshots.size() - 1); 
    }
    
}
