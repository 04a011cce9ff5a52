/*
 * Receives the asynchronous result of loading a chosen language bundle file. On success it
 * installs the bundle as the only translation source, switches the current locale and then asks
 * the panel to refresh, reaching it through listener.action.panel. On failure it shows the error
 * in a dialog.
 */
package com.elvovex.lib.gear.ware.translation;

import com.elvovex.lib.boot.schedule.ThreadSafeCallback;
import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.core.locale.LocaleContext;
import com.elvovex.lib.i18n.TranslationBundle;
import com.elvovex.lib.i18n.TranslationSource;
import com.elvovex.lib.i18n.Translations;
import com.elvovex.lib.i18n.Translator;
import com.elvovex.lib.core.ui.Gui;

class LanguageFileLoadTask extends ThreadSafeCallback {

    final LocaleContext language;

    final LanguageFileSelectListener listener;

    LanguageFileLoadTask(LanguageFileSelectListener listener, LocaleContext language) {
        this.listener = listener;
        this.language = language;
    }

    /**
     * Progress updates are ignored, so no loading indicator is shown.
     */
    @Override
    public void handleFloat(float progress) {

    }

    public void onLoaded(TranslationBundle bundle) {
        // show bundle
        Translator.setCurrent(Translations.of(new TranslationSource[]{bundle}));
        // Both the translator and the locale are set before the refresh below, so the rebuilt UI
        // reads the new bundle and the new language together.
        LocaleContext.setCurrent(language);

        // re-init UI
        listener.action.panel.refreshListener.refresh();
    }

    @Override
    public void handleError(LocalizedException error) {
        Gui.showError(error);
    }

    @Override
    public void handleObject(Object obj) {
        // Any object other than a TranslationBundle makes this cast throw ClassCastException.
        TranslationBundle bundle = (TranslationBundle)obj;
        onLoaded(bundle);
    }

}
