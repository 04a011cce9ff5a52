/*
 * Handles the outcome of loading all translations started by TranslatorLoadAction. On success the
 * loaded bundle becomes current and a message built from DescriptionHolder is shown; on failure
 * only an error is logged and the current bundle stays unchanged.
 */
package com.elvovex.lib.boot.input.keys;

import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.logging.UnsupportedPlatform;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.app.info.DescriptionHolder;
import com.elvovex.lib.i18n.CurrentBundle;
import com.elvovex.lib.i18n.MessageBundle;

/**
 * Applies the loaded message bundle.
 */
class TranslatorLoadListener extends Callback {

    final TranslatorLoadAction owner;

    TranslatorLoadListener(TranslatorLoadAction owner) {
        this.owner = owner;
    }
    
    /**
     * The bundle is set before toFullText is called, so the message text is built after the
     * switch.
     */
    public void onLoaded(MessageBundle bundle) {
        // select the new bundle (list of translations)
        CurrentBundle.setBundle(bundle);
        
        UnsupportedPlatform.showMessage(DescriptionHolder.get().toFullText());
    }

    @Override
    public void fail(Exception e) {
        Log.error(e, "Error loading translator with all languages.");
    }

    @Override
    public void succeed(Object result) {
        // A result that is not a MessageBundle throws ClassCastException here.
        onLoaded((MessageBundle) result);
    }

}
