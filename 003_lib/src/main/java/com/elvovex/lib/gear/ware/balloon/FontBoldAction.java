/*
 * On release of the toggle, builds a DashedAction for the host's current layout balloon with the
 * toggle's checked state and hands it to the host's addCommand.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.app.ui.dropdown.Toggle;
import com.elvovex.lib.app.ui.dropdown.ToggleAdapter;
import com.elvovex.lib.gear.ware.action.DashedAction;

class FontBoldAction extends ToggleAdapter {
    
    final Toggle checkBox;
    final BalloonProperties owner;
    
    FontBoldAction(BalloonProperties owner, Toggle checkBox) {
        this.owner = owner;
        this.checkBox = checkBox;
    }
    
    @Override
    public void onRelease() {
        owner.host.addCommand(new DashedAction(owner.host.document().getComicPages(), owner.host.getLayout(), checkBox.isChecked()));
    }
    
}
