/*
 * On a selection, sends the selected index unchanged as the value of a TextHeightAction for the
 * host's current balloon; for example, the "3px" item at index 3 sends 3.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.app.ui.dropdown.Dropdown;
import com.elvovex.lib.app.ui.dropdown.SelectionListener;
import com.elvovex.lib.gear.ware.action.TextHeightAction;

class PaddingChangeAction implements SelectionListener {

    final Dropdown slider;
    final BalloonProperties owner;
    
    PaddingChangeAction(BalloonProperties owner, Dropdown slider) {
        this.owner = owner;
        this.slider = slider;
    }

    @Override
    public void onSelect() {
        owner.host.addCommand(new TextHeightAction(owner.host.document().getComicPages(), owner.host.getLayout(), 0 + slider.getSelectedIndex()));
    }
    
}
