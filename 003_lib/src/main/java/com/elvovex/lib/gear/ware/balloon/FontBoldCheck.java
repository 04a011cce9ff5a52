/*
 * Toggle that mirrors the shadowed flag of the host's current balloon on each update and is
 * enabled only when that balloon has no parent. A balloon with a parent shows the parent's flag
 * but is disabled. No balloon, or a balloon whose shape is NONE, disables the toggle and unchecks
 * it. Clicks reach FontBoldAction through the listener set in BalloonProperties.
 */
package com.elvovex.lib.gear.ware.balloon;


import com.elvovex.lib.app.ui.toolkit.spi.view.ToggleView;
import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.app.ui.dropdown.Toggle;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.gear.ware.balloon2.Balloon;
import com.elvovex.lib.gear.ware.balloon.style.BubbleShape;

class FontBoldCheck extends Toggle {
    
    final BalloonProperties owner;
    
    FontBoldCheck(BalloonProperties owner, ToggleView toggleFactory) {
        super(toggleFactory);
        this.owner = owner;
    }

    @Override
    public void update(Clock clock) { 
        if (owner.host.getLayout() != null && owner.host.getLayout().getShape() != BubbleShape.NONE) {      
            Balloon balloon = owner.host.getLayout();
            if (balloon.hasParent()) {
                propagateState(Enablement.DISABLED);
            
                setChecked(balloon.getParent().getShadowed());
            } else {
                propagateState(Enablement.ENABLED);
                
                setChecked(balloon.getShadowed());
            }
        } else {
            propagateState(Enablement.DISABLED);
            
            setChecked(false);
        }
        
        super.update(clock);
    }
    
}
