package com.brineno.app.objective;

import com.brineno.app.diplomacy.Player;
import com.elvovex.lib.loader.ObjectSerializer;

/**
 * The history event log.
 */
public final class HistoryEvent {

    public static final ObjectSerializer serializer = new HistoryEventSerializer();

    /* package */ long time;
    /* package */ Player board;
    /* package */ int strength;

    /* package */ HistoryEvent() {
    }

    static HistoryEvent create(final long time, final Player board, final int strength) {
        HistoryEvent event = new HistoryEvent();
        event.time = time;
        event.board = board;
        event.strength = strength;
        return event;
    }

    /** Returns the player for this event. */
    public Player getBoard() {
        return this.board;
    }

    /** Returns the strength value of this event. */
    public int getStrength() {
        return this.strength;
    }

}
