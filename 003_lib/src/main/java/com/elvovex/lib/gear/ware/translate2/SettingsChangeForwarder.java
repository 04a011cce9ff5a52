/*
 * Bridges the panel's ConfigListener callback to the dialog's TranslationListener: apply passes
 * the pool and locale on to dialog.listener.onTranslated. The listener field is read at call time,
 * so a listener set after construction is still reached, and while it is null the event is
 * dropped.
 */
package com.elvovex.lib.gear.ware.translate2;

import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.gear.ware.translate.TranslatorPool;

class SettingsChangeForwarder implements ConfigListener {

    final TranslateSettingsDialog dialog;

    SettingsChangeForwarder(TranslateSettingsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void apply(TranslatorPool config, Locale language) {
        // forwards the event
        if (dialog.listener != null) {
            dialog.listener.onTranslated(config, language);
        }
    }

}
