package com.elvovex.lib.gear.ware.translation;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.core.ui.Gui;
import com.elvovex.lib.ui.control.BaseLinkListener;
import com.elvovex.lib.ui.menu.ToggleItem;

class LegacyInstructionsLink extends BaseLinkListener {

    final TranslationGuidePage owner;

    LegacyInstructionsLink(TranslationGuidePage owner) {
        this.owner = owner;
     }

    @Override
    public void handleOther(String location) {
        // create the content
        TranslationWindow legacyInstructions = new TranslationWindow((TranslationPanelBase)owner.create(TranslationPanelBase.FACTORY), null);
        ToggleItem item = new ToggleItem(owner.getSkin().window());
        item.setTitle(Messages.getMessage("Legacy Instructions"));
        item.setContent(Gui.sized(legacyInstructions, 560, 430));
        // Each click adds a new window to the root, so repeated clicks open several copies.
        Gui.getRoot().add(item);
    }

}
