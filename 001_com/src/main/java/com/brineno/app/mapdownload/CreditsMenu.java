package com.brineno.app.mapdownload;

import com.elvovex.lib.base.ui.widget.view.paint.Context;
import com.brineno.app.screen.SlotScreen;
import com.elvovex.lib.core.control.CreditsPanel;

/**
 * Screen that shows only the credits panel.
 */
public final class CreditsMenu extends SlotScreen {

    public CreditsMenu(SlotScreen parent) {
        super("Credits[i18n]: Credits", parent);
    }

    @Override
    public boolean accepts(Context scene) {
        scene.add(CreditsPanel.create(new CreditsProvider(this)), true);
        return false;
    }

}
