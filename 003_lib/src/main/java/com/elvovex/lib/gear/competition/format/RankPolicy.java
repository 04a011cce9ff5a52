package com.elvovex.lib.gear.competition.format;

import com.elvovex.lib.a.d.values.Level;
import com.elvovex.lib.gear.ware.rank.RankCatalog;

/**
 * Rank policy for a competition.
 */
public abstract class RankPolicy {

    /* Member variables. */

    private RankCatalog rank;



    /**
     * Returns the rank catalog belonging to this policy instance.
     */
    /**
     * Starts with an empty rank catalog that subclasses fill (as 001's RankProvider did).
     */
    protected RankPolicy() {
        this.rank = RankCatalog.create();
    }

    public RankCatalog getRank() {
        return rank;
    }

    /**
     * Evaluates the level for the given game setup.
     */
    public final Level evaluate(final GameSetupBase gameSetup, final EntryRestriction entryRestriction, final GameSettings gameSettings) {
        // include clan players?
        final boolean includeClanPlayers = (entryRestriction.allowsMultipleClanPlayers() && !gameSettings.isDuel() && !gameSetup.isLarge());

        // calculate
        return calculate(gameSettings, includeClanPlayers);
    }



    /**
     * Calculates the level for the given settings.
     */
    protected abstract Level calculate(final GameSettings gameSettings, final boolean includeClanPlayers);

}
