/*
 * On release of the toggle, builds a BoldAction for the host's current layout balloon with the
 * toggle's checked state and hands it to the host's addCommand; host must already be set by apply.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.app.ui.dropdown.Toggle;
import com.elvovex.lib.app.ui.dropdown.ToggleAdapter;
import com.elvovex.lib.gear.ware.action.BoldAction;

class BalloonCheckAction extends ToggleAdapter {

    final Toggle checkBox;
    final BalloonProperties owner;
    
    BalloonCheckAction(BalloonProperties owner, Toggle checkBox) {
        this.owner = owner;
        this.checkBox = checkBox;
    }
    
    @Override
    public void onRelease() {
        owner.host.addCommand(new BoldAction(owner.host.document().getComicPages(), owner.host.getLayout(), checkBox.isChecked()));
    }

}
