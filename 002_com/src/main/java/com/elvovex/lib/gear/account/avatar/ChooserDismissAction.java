package com.elvovex.lib.gear.account.avatar;

import com.elvovex.lib.ui.control.ButtonListenerAdapter;

/**
 * Click handler for the title button; it opens the account screen.
 */
class ChooserDismissAction extends ButtonListenerAdapter {

    final AvatarChooser chooser;

    ChooserDismissAction(AvatarChooser chooser) {
        this.chooser = chooser;
    }

    @Override
    public void onClick() {
        AccountScreen.show();
    }

}
