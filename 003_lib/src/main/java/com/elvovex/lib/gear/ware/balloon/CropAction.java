/*
 * On release of the image button, builds a CropAction from the action package for the host's
 * current balloon, using the button's latched state, and hands it to addCommand.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.app.ui.dropdown.AbstractImageButtonListener;
import com.elvovex.lib.app.ui.dropdown.ImageButton;

class CropAction extends AbstractImageButtonListener {
        
    final BalloonProperties owner;
    final ImageButton toggle;
    
    CropAction(BalloonProperties owner, ImageButton toggle) {
        this.owner = owner;
        this.toggle = toggle;
    }
 
    @Override
    public void onRelease() {
        // The full name is required because this class's own simple name, CropAction, would
        // otherwise shadow the action class.
        owner.host.addCommand(new com.elvovex.lib.gear.ware.action.CropAction(owner.host.document().getComicPages(), owner.host.getLayout(), toggle.isLatched()));
    }

}
