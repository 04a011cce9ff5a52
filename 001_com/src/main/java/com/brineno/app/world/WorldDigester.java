/*
 * Derives data for a game from its World for the settings-flag base class. That data is a
 * serialized SessionInfo summary and a 16-bit flag array built from the world's settings. The
 * first describe translates the game's comment. The second deserializes SessionInfo from the
 * game's extra data and translates its objective. toBytes and fromBytes are the untyped entry
 * points: they cast to World and call digest and buildFlags.
 */
package com.brineno.app.world;

import com.brineno.app.objective.StartDiplomacy;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.collection.BitArray;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.gear.competition.format.GameSettings;
import com.elvovex.lib.gear.game.setup.GameFlag;
import com.elvovex.lib.gear.competition.format.SettingFlags;

final class WorldDigester extends SettingFlags {

    WorldDigester(GameFlag... objects) {
        super(objects);
    }

    /**
     * Any exception while summarizing or serializing is logged and turned into a null digest
     * instead of being thrown.
     */
    public byte[] digest(World value) {
        try {
            SessionInfo summary = SessionInfo.from(value);
            return SessionInfo.SERIALIZER.serialize(summary);
        } catch (Exception e) {
            Log.warn(e, "Error obtaining world digest.");
            return null;
        }
    }

    public BitArray buildFlags(World world) {
        // All 16 bits start false, and each is set from one setting. Bits 1, 3, 5-8 and 13 are
        // inverted, set when the option is off; for example, tooltips off gives bit 1 true.
        BitArray v = new BitArray(16, false);
        v.set(0, world.getSettings().getDebugMode().booleanValue());
        v.set(1, !world.getSettings().getTooltipsEnabled().booleanValue());
        v.set(2, world.getSettings().isAnyOn());
        v.set(3, !world.getSettings().getShowHistory().booleanValue());
        // Set only when tooltips are on and move confirmation is off.
        v.set(4, world.getSettings().getTooltipsEnabled() != false && world.getSettings().getConfirmMoves() == false);
        v.set(5, world.getSettings().getShowGrid() == false);
        v.set(6, world.getSettings().getMusicEnabled() == false);
        v.set(7, world.getSettings().getShowCities() == false);
        v.set(8, world.getSettings().getShowFlags() == false);
        // Bits 9-11 each match one StartDiplomacy value, and bit 12 marks any listener at all.
        // TOTAL_PEACE therefore sets bits 10 and 12, and no listener leaves bits 9-12 false.
        v.set(9, world.getSettings().getListener() != null && world.getSettings().getListener() == StartDiplomacy.TOTAL_WAR);
        v.set(10, world.getSettings().getListener() != null && world.getSettings().getListener() == StartDiplomacy.TOTAL_PEACE);
        v.set(11, world.getSettings().getListener() != null && world.getSettings().getListener() == StartDiplomacy.TOTAL_ALLIES);
        v.set(12, world.getSettings().getListener() != null);
        v.set(13, world.getSettings().getShowArrows() == false);
        v.set(14, world.getSettings().getAutoEndTurn().booleanValue());
        v.set(15, world.getSettings().getHideLabels().booleanValue());
        return v;
    }

    @Override
    public String describe(GameSettings Value, Locale locale) {
        // A game with no comment gets a null description.
        if (Value.getComment() != null) {
            return Messages.translateIn(locale, Value.getComment());
        } else {
            return null;
        }
    }

    /**
     * f selects the goal's label over its short label; a missing or undecodable digest yields null.
     */
    @Override
    public String describe(GameSettings Value, boolean f, Locale locale) {
        if (Value.getExtraData() != null) {
            try {
                SessionInfo digest = (SessionInfo) SessionInfo.SERIALIZER.deserialize(Value.getExtraData());
                return Messages.translateIn(locale, f ? digest.getObjective().getDescription() : digest.getObjective().getName());
            } catch (Exception e) {
                Log.warn(e, "Error parsing world digest.");
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Casts to World, so any other argument throws ClassCastException.
     */
    public BitArray fromBytes(Object arg) {
        return this.buildFlags((World) arg);
    }

    public byte[] toBytes(Object arg) {
        return this.digest((World) arg);
    }

}
