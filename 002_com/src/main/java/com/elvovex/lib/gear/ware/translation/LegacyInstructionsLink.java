/*
 * Reacts to a link in the guide's rich text by opening a window that holds a freshly built
 * translation panel. The panel is created through the owner's factory and is shown at a fixed 560
 * by 430 size.
 */
package com.elvovex.lib.gear.ware.translation;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.core.ui.Gui;
import com.elvovex.lib.app.ui.dropdown.AbstractLogSink;
import com.elvovex.lib.ui.buttons.Button;

class LegacyInstructionsLink extends AbstractLogSink {

    final TranslationGuideWriter owner;

    LegacyInstructionsLink(TranslationGuideWriter owner) {
        this.owner = owner;
     }

    /**
     * The location argument is not inspected, so every call opens another window.
     */
    @Override
    public void writeLine(String location) {
        // create the content
        TranslationWindow legacyInstructions = new TranslationWindow((TranslationPanelBase)owner.create(TranslationPanelBase.FACTORY), null);
        Button item = new Button(owner.getSkin().window());
        item.setTitle(Messages.translate("Legacy Instructions"));
        item.setContent(Gui.sized(legacyInstructions, 560, 430));
        Gui.getRoot().add(item);
    }

}
