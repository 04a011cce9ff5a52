/*
 * Records one value per player in each of three OrderedMaps keyed by Player: the total ranking
 * points from a freshly built RankingTable, and two cached per-player values. capture fills all
 * three maps for every player in the world and stamps the snapshot with the clock's current turn.
 * The getters read the maps back; troops and bonus fall back to 0 for a player missing from their
 * map.
 */
package com.brineno.app.objective;

import com.brineno.app.world.World;
import com.brineno.app.diplomacy.Player;
import com.elvovex.lib.loader.ObjectSerializer;
import com.elvovex.lib.collection.OrderedMap;

/**
 * A snapshot of the rankings of all players.
 */
public final class HistorySnapshot {

    public static final ObjectSerializer serializer = new GoalStateSerializer();

    static HistorySnapshot capture(final World board) {
        // update rankings
        RankingTable table = RankingTable.create(board.getObjective());

        HistorySnapshot snapshot = new HistorySnapshot();
        // The time holds the turn number, which History.getSnapshotAt compares against.
        snapshot.time = board.getClock().getTurn();
        snapshot.ranksByBoard = new OrderedMap(board.count());
        snapshot.troopsByBoard = new OrderedMap(board.count());
        snapshot.bonusByBoard = new OrderedMap(board.count());
        for (int b=0; b<board.count(); b++) {
            Player player = board.getPlayerAt(b);
            snapshot.ranksByBoard.put(player, table.findEntry(player).getPoints().getTotalPoints());
            snapshot.troopsByBoard.put(player, player.getCachedBonus(board));
            snapshot.bonusByBoard.put(player, player.getCachedRank(board));
        }
        return snapshot;
    }

    long time;
    OrderedMap ranksByBoard;
    OrderedMap troopsByBoard;
    OrderedMap bonusByBoard;

    /* package */ HistorySnapshot() {
    }

    public long getTime() {
        return this.time;
    }

    /** Gets the rank points stored for this player. */
    public int getRank(final Player player) {
        // Unlike the other getters, this one has no null check: a player missing from ranksByBoard
        // makes the unboxing throw a NullPointerException.
        return (Integer)this.ranksByBoard.get(player);
    }

    /** Gets the troops stored for this player, or 0 if none. */
    public int getTroops(final Player player) {
        Integer state = (Integer)this.troopsByBoard.get(player);
        if (state != null) {
            return state.intValue();
        }
        else {
            return 0;
        }
    }

    /** Gets the bonus stored for this player, or 0 if none. */
    public int getBonus(final Player player) {
        Integer state = (Integer)this.bonusByBoard.get(player);
        if (state != null) {
            return state.intValue();
        }
        else {
            return 0;
        }
    }

}
