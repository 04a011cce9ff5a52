package com.elvovex.lib.gear.competition.format;

import com.elvovex.lib.gear.game.setup.GameFlag;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.text.Messages;

/**
 * Flag names for specific options used in game settings.
 */
public abstract class SettingFlags {

    /** An empty setting flags instance without any flags. */
    public final static SettingFlags empty = new NullSettingFlags();



    /* Member variables. */

    /** The flags used. */
    private final GameFlag[] flags;



    /**
     * Bits must be unique across the flags; the pairwise check is quadratic, which is acceptable
     * only for short flag lists.
     */
    protected SettingFlags(final GameFlag... flags) {
        // check flags
        for (int i = 0; i < flags.length; i++) {
            for (int j = i + 1; j < flags.length; j++) {
                if (flags[i].getBit() == flags[j].getBit()) {
                    throw new IllegalArgumentException("Setting for bit " + flags[i].getBit() + " already exists.");
                }
            }
        }

        // flags
        this.flags = flags;
    }

    /**
     * Provide a description for this instance.
     */
    public final String describe(GameSettings settings) {
        return describe(settings, Locale.getDefault());
    }

    /**
     * Provide a description for this instance.
     */
    public abstract String describe(GameSettings settings, Locale locale);

    /**
     * Provide an enumeration for this instance.
     */
    public final String describe(GameSettings settings, boolean tight) {
        return describe(settings, tight, Locale.getDefault());
    }

    /**
     * Provide an enumeration for this instance.
     */
    public abstract String describe(GameSettings settings, boolean tight, Locale locale);



    /**
     * Returns every flag of this set, in declaration order.
     */
    public final GameFlag[] getFlags() {
        return flags;
    }

    /**
     * Returns all flags for this instance set in the provided options.
     */
    public final GameFlag[] getActiveFlags(GameSettings settings) {
        // A null settings object yields null rather than an empty array; non-null settings are
        // assumed to have non-null options.
        if (settings != null) {
            // Two passes over the flags: the first counts the set bits so the array can be sized
            // exactly, and the second fills it in declaration order.
            int c = 0;
            for (int i = 0; i < flags.length; i++) {
                if (settings.getOptions().get(flags[i].getBit())) {
                    // add flag
                    c++;
                }
            }
            GameFlag[] active = new GameFlag[c];
            int j = 0;
            for (int i = 0; i < flags.length; i++) {
                if (settings.getOptions().get(flags[i].getBit())) {
                    // add flag
                    active[j++] = flags[i];
                }
            }
            return active;
        } else {
            return null;
        }
    }

    /**
     * Returns all flags for this instance set in the provided options as enumeration text. Returns null if none are set
     * or no settings are provided.
     */
    public String describeActive(GameSettings settings, boolean tight) {
        return describeActive(settings, tight, Locale.getDefault());
    }

    /**
     * Returns all flags for this instance set in the provided options as enumeration text. Returns null if none are set
     * or no settings are provided.
     */
    public String describeActive(GameSettings settings, boolean tight, final Locale locale) {
        // Both null settings and no active flags give null, so callers cannot tell these cases
        // apart.
        GameFlag[] flags = getActiveFlags(settings);
        if (flags != null) {
            if (flags.length > 0) {
                String text = "";
                for (int i = 0; i < flags.length; i++) {
                    if (i >= 1) {
                        text += ", ";
                    }
                    // Flags are joined with ", " in declaration order; tight selects the short
                    // text.
                    text += Messages.translateIn(locale, tight?flags[i].getName() : flags[i].getDescription());
                }
                return text;
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

}
