package com.elvovex.lib.boot.input.keys;

import com.elvovex.lib.i18n.MessageBundle;

/**
 * Shortcut that loads the translator with all languages.
 */
class TranslatorLoadAction extends KeyCommand {

    TranslatorLoadAction(Key key, boolean shift, boolean control, boolean alt, String resourceId) {
        super(key, shift, control, alt, resourceId);
    }
    
    @Override
    public void execute() {
        // start loading
        MessageBundle.load(new TranslatorLoadListener(this));
    }

}
