/*
 * Dropdown that mirrors the current balloon's scale as index = scale - 50, and is enabled only
 * when the balloon has tail items. A balloon without tail items is disabled and shows index 50,
 * and no balloon disables it and selects the first item.
 */
package com.elvovex.lib.gear.ware.balloon;


import com.elvovex.lib.core.spi.view.Navigator;
import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.app.ui.dropdown.Dropdown;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.gear.ware.balloon2.Balloon;

class TailWidthSlider extends Dropdown {
    
    final BalloonProperties owner;
    
    TailWidthSlider(BalloonProperties owner, Navigator views, int columns) {
        super(views, columns);
        this.owner = owner;
    }

    @Override
    public void update(Clock clock) { 
        if (owner.host.getLayout() != null) {      
            Balloon balloon = owner.host.getLayout();
            if (balloon.getTailItemCount() > 0) {
                propagateState(Enablement.ENABLED);
                
                int row = balloon.getScale() - 50;
                // A scale of 120 gives index 70. A scale below 50 or above 250 fails this check
                // with the 201 items from BalloonProperties, and falls back to index 50.
                if (row >= 0 && row < getCount()) {
                        setSelectedIndex(row);
                } else {
                    setSelectedIndex(50);
                }
            } else {
                propagateState(Enablement.DISABLED);
                
                setSelectedIndex(50);
            }
        } else {
            propagateState(Enablement.DISABLED);
            
            selectFirst();
        }
        
        super.update(clock);
    }
    
}
