/*
 * Setting flags whose describe overloads both return null and so give no text; SettingFlags.empty
 * is built from it with no flags.
 */
package com.elvovex.lib.gear.competition.format;

import com.elvovex.lib.gear.game.setup.GameFlag;
import com.elvovex.lib.locale.Locale;

class NullSettingFlags extends SettingFlags {

    /**
     * Forwards the flags, so the duplicate-bit check still applies.
     */
    NullSettingFlags(GameFlag... flags) {
        super(flags);
    }

    @Override
    public String describe(GameSettings settings, Locale locale) {
        return null;
    }

    @Override
    public String describe(GameSettings settings, boolean tight, Locale locale) {
        return null;
    }

}
