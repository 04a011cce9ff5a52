/*
 * Keeps one Schedule per player key, plus a level and a shared random source. create gives an
 * empty ledger at level 0. getOrCreateEntry builds a schedule from that random source the first
 * time a player is requested, stores it, and returns that same object on later calls. Fields are
 * package-private so LedgerSerializer can read and fill them.
 */
package com.brineno.app.ai.scoring.ledger;

import com.brineno.app.game.logic.control.ai.planning.schedule.Schedule;
import com.brineno.app.diplomacy.Player;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.collection.OrderedMap;
import com.elvovex.lib.random.SeededRandom;

// Per-player AI planning state.
public final class Ledger
{
    // Codec that reads and writes ledgers.
    public static final AbstractSerializer serializer = new LedgerSerializer();

    // Level; at least 1 once set.
    int level;

    // Schedules keyed by player key.
    OrderedMap entries;

    // Random source handed to newly created schedules.
    SeededRandom extras;

    Ledger()
    {
    }

    public static Ledger create()
    {
        Ledger d = new Ledger();
        d.level = 0;
        d.entries = new OrderedMap(8);
        d.extras = new SeededRandom();
        return d;
    }

    public int getLevel()
    {
        return level;
    }

    public void setLevel(int level)
    {
        // A zero or negative level becomes 1, while create still starts at 0 because it writes the
        // field directly.
        if (level < 1)
        {
            level = 1;
        }
        this.level = level;
    }

    public Schedule getOrCreateEntry(Player state)
    {
        Schedule schedule = (Schedule) entries.get(state.getKey());
        if (schedule == null)
        {
            schedule = Schedule.read(extras);
            putEntry(state, schedule);
        }
        return schedule;
    }

    public void putEntry(Player state, Schedule schedule)
    {
        entries.put(state.getKey(), schedule);
    }

    public SeededRandom getExtras()
    {
        return extras;
    }
}
