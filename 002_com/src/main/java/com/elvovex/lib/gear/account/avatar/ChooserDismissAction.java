/*
 * Button listener whose release handler calls AccountScreen.show; the chooser passed in is kept in
 * a final field.
 */
package com.elvovex.lib.gear.account.avatar;

import com.elvovex.lib.app.ui.dropdown.AbstractImageButtonListener;

class ChooserDismissAction extends AbstractImageButtonListener {

    final AvatarChooser chooser;

    ChooserDismissAction(AvatarChooser chooser) {
        this.chooser = chooser;
    }

    @Override
    public void onRelease() {
        AccountScreen.show();
    }

}
