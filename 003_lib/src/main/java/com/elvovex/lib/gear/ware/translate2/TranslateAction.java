/*
 * Menu action that pairs one translation type with a fixed text; running it hands the text to that
 * type's printTranslation. CopyMenu creates one per available type.
 */
package com.elvovex.lib.gear.ware.translate2;

import com.elvovex.lib.ui.buttons.Action;
import com.elvovex.lib.gear.ware.translate.TranslationType;

class TranslateAction implements Action {

    final TranslationType language;
    final String text;

    TranslateAction(TranslationType language, String text) {
        this.language = language;
        this.text = text;
    }

    @Override
    public void run() {
        language.printTranslation(text);
    }
}
