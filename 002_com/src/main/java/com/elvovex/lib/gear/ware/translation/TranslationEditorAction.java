/*
 * Button handler that opens a TranslationEditorHandler dialog through the owning app's client
 * dialog manager, passing this action to the handler.
 */
package com.elvovex.lib.gear.ware.translation;

import com.elvovex.lib.app.ui.dropdown.AbstractImageButtonListener;

class TranslationEditorAction extends AbstractImageButtonListener {

    final TranslateApp owner;

    TranslationEditorAction(TranslateApp owner) {
        this.owner = owner;
    }

    @Override
    public void onRelease() {
        owner.client.getDialogs().open(new TranslationEditorHandler(this));
    }

}
