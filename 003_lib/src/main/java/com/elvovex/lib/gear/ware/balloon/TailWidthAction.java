/*
 * On a selection, adds 50 to the selected index and sends the result in a CropOperation for the
 * host's current balloon; for example, index 70, shown as 120%, sends 120.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.app.ui.dropdown.Dropdown;
import com.elvovex.lib.app.ui.dropdown.SelectionListener;
import com.elvovex.lib.gear.ware.action.CropOperation;

class TailWidthAction implements SelectionListener {

    final Dropdown slider;
    final BalloonProperties owner;
    
    TailWidthAction(BalloonProperties owner, Dropdown slider) {
        this.owner = owner;
        this.slider = slider;
    }

    @Override
    public void onSelect() {
        owner.host.addCommand(new CropOperation(owner.host.document().getComicPages(), owner.host.getLayout(), 50 + slider.getSelectedIndex()));
    }
    
}
