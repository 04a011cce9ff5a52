package com.elvovex.lib.gear.ware.translation;

import com.elvovex.lib.ui.control.ButtonListenerAdapter;

/**
 * Button action that opens the translation editor dialog through the owner's client.
 */
class TranslationEditorAction extends ButtonListenerAdapter {

    final TranslateApp owner;

    TranslationEditorAction(TranslateApp owner) {
        this.owner = owner;
    }

    @Override
    public void onClick() {
        owner.client.getDialogs().open(new TranslationEditorHandler(this));
    }

}
