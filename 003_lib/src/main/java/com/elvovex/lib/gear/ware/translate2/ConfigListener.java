/*
 * Callback that receives a translator pool together with a target locale; SettingsChangeForwarder
 * implements it.
 */
package com.elvovex.lib.gear.ware.translate2;

import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.gear.ware.translate.TranslatorPool;

public interface ConfigListener {

    public void apply(TranslatorPool config, Locale language);
}
