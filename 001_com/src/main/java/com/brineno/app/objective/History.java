package com.brineno.app.objective;

import com.brineno.app.world.World;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.diplomacy.Province2;
import com.elvovex.lib.loader.ObjectSerializer;
import com.elvovex.lib.collection.ObjectList;

/**
 * The players' rise and fall through history.
 */
public final class History {

    /**
     * Writes and reads the history in pairs with a world, which maps stored player ids back to
     * players.
     */
    public static final ObjectSerializer serializer = new HistorySerializer();

    ObjectList events;
    ObjectList snapshots;

    History() {
    }

    /**
     * Use this instead of the constructor, which leaves both lists null.
     */
    public static History create() {
        History history = new History();
        history.events = new ObjectList(2);
        history.snapshots = new ObjectList(2);
        return history;
    }

    /** Looks for the first event for a player. */
    public HistoryEvent findEventFor(final Player board) {
        HistoryEvent event = null;
        for (int h=0; h<this.events.size(); h++) {
            if (((HistoryEvent)this.events.get(h)).getBoard().equals(board)) {
                event = (HistoryEvent)this.events.get(h);
                break;
            }
        }
        return event;
    }

    /** Finds the event with the highest strength among the players in the province. */
    public HistoryEvent findStrongestEvent(final Province2 province) {
        HistoryEvent lastEvent = null;
        for (int a=0; a<province.getUnitCount(); a++) {
            HistoryEvent event = findEventFor(province.getUnit(a));
            if (event != null) {
                if (lastEvent == null) {
                    lastEvent = event;
                }
                else if (event.getStrength() > lastEvent.getStrength()) {
                    lastEvent = event;
                }
            }
        }
        return lastEvent;
    }

    /** Appends a new history event for a player. */
    public void addEvent(final long time, final Player board) {
        // Strength is the event's position in the list, so later events always have higher
        // strength.
        this.events.add(HistoryEvent.create(time, board, this.events.size()));
    }

    /** Takes a snapshot based on the current rankings. */
    public void takeSnapshot(final World world) {
        this.snapshots.add(HistorySnapshot.capture(world));
    }
    public void addSnapshot(final HistorySnapshot snapshot) {
        this.snapshots.add(snapshot);
    }

    /** Returns the rankings snapshot for a particular time. If no exact snapshot exists, we return the next
     * earlier one. For time = 0 we return the first snapshot ever if it exists. */
    public HistorySnapshot getSnapshotAt(final long epoch) {
        if (this.snapshots.size() == 0) {
            // return null if no snapshot exists
            return null;
        }
        else {
            if (epoch <= 0) {
                return (HistorySnapshot)this.snapshots.get(0);   // return first snapshot
            }

            // Note: the list is ordered by date. We can do a binary search to quickly find it.
            int lo = 0;
            int hi = this.snapshots.size()-1;
            while (hi >= lo) {
                // Key is in a[lo..hi] or not present.
                int mid = (lo + hi) / 2;
                int mid2 = mid+1;
                long midValue = ((HistorySnapshot)this.snapshots.get(mid)).getTime();
                // A match is a snapshot at or before epoch whose next snapshot is later than
                // epoch, or that is the last one.
                if ( (epoch >= midValue) && ((mid2 >= this.snapshots.size()) || (epoch < ((HistorySnapshot)this.snapshots.get(mid2)).getTime())) ) {
                    return (HistorySnapshot)this.snapshots.get(mid);  // epoch is larger than mid value but smaller (or last) than next value
                }
                else if (epoch > midValue) {
                    lo = mid+1;
                }
                else {
                    hi = mid-1;
                }
            }
            // Reached when epoch is earlier than the first snapshot's time, so the first snapshot
            // is returned.
            return (HistorySnapshot)this.snapshots.get(0);
        }
    }
}
