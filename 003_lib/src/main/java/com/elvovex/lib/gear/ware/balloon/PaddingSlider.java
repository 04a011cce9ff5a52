/*
 * Dropdown that mirrors the line width of the host's current balloon as its selected index, with
 * index equal to width (offset 0). A balloon with a parent shows the parent's width but is
 * disabled. No balloon, or a balloon whose shape is NONE, disables it and selects the first item.
 */
package com.elvovex.lib.gear.ware.balloon;


import com.elvovex.lib.core.spi.view.Navigator;
import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.app.ui.dropdown.Dropdown;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.gear.ware.balloon2.Balloon;
import com.elvovex.lib.gear.ware.balloon.style.BubbleShape;

class PaddingSlider extends Dropdown {
    
    final BalloonProperties owner;
    
    PaddingSlider(BalloonProperties owner, Navigator views, int columns) {
        super(views, columns);
        this.owner = owner;
    }

    @Override
    public void update(Clock clock) { 
        if (owner.host.getLayout() != null && owner.host.getLayout().getShape() != BubbleShape.NONE) {      
            Balloon balloon = owner.host.getLayout();
            int row = 0;
            if (balloon.hasParent()) {
                propagateState(Enablement.DISABLED);
            
                row = balloon.getParent().getLineWidth() - 0;
            } else {
                propagateState(Enablement.ENABLED);
                
                row = balloon.getLineWidth() - 0;
            }
 
            // This check guards against widths with no item; with the six items 0px to 5px, a
            // width of 7 fails it and index 2 is selected instead.
            if (row >= 0 && row < getCount()) {
                    setSelectedIndex(row);
            } else {
                setSelectedIndex(2);
            }
        } else {
            propagateState(Enablement.DISABLED);
            
            selectFirst();
        }
        
        super.update(clock);
    }
    
}
