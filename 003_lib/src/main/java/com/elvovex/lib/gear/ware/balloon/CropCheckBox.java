/*
 * Image button that, on each update, is enabled and latched to the current balloon's getEnabled
 * value whenever the host has a balloon, with no shape or parent check. Otherwise it is disabled
 * and unlatched. Releases are handled by this package's CropAction.
 */
package com.elvovex.lib.gear.ware.balloon;


import com.elvovex.lib.core.spi.view.ImageButtonPeer;
import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.app.ui.dropdown.ImageButton;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.ui.view.ViewFactory;

class CropCheckBox extends ImageButton {
    
    final BalloonProperties owner;
    
    CropCheckBox(BalloonProperties owner, ImageButtonPeer viewFactory, CharSequence tip) {
        super(viewFactory, tip);
        this.owner = owner;
    }

    @Override
    public void update(Clock clock) { 
        if (owner.host.getLayout() != null) {      
            propagateState(Enablement.ENABLED);
        
            setLatched(owner.host.getLayout().getEnabled());
        } else {
            propagateState(Enablement.DISABLED);
            
            setLatched(false);
        }
        
        // State is set before super.update, so the base update sees this frame's enablement and
        // latch.
        super.update(clock);
    }
    
}
