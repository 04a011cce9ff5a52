/*
 * Credits screen: each time accepts runs, it builds the credits rich text through CreditsProvider
 * and adds a document-editor panel that shows that text.
 */
package com.brineno.app.mapdownload;

import com.elvovex.lib.base.ui.widget.view.paint.Context;
import com.brineno.app.screen.SlotScreen;
import com.elvovex.lib.app.clipboard.DocumentEditor;

public final class CreditsMenu extends SlotScreen {

    public CreditsMenu(SlotScreen parent) {
        super("Credits[i18n]: Credits", parent);
    }

    @Override
    public boolean accepts(Context scene) {
        scene.add(DocumentEditor.createPanelFor(new CreditsProvider(this).getText()), true);
        return false;
    }

}
