/*
 * Color picker that mirrors the border color of the host's current balloon on each update and
 * allows editing only when that balloon has no parent. A balloon with a parent shows the parent's
 * border color but stays disabled. No balloon, or a balloon whose shape is NONE, disables the
 * picker and clears it to a null color. User edits reach BalloonOutlineChangeAction through the
 * listener set in BalloonProperties.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.color.Gradient;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.app.clipboard.ColorEditor;
import com.elvovex.lib.app.clipboard.ColorPicker;
import com.elvovex.lib.gear.ware.balloon2.Balloon;
import com.elvovex.lib.gear.ware.balloon.style.BubbleShape;

class BalloonOutlineEditor extends ColorPicker { 
    
    final BalloonProperties owner;
    
    BalloonOutlineEditor(BalloonProperties owner, ColorEditor editor) {
        super(editor);
        this.owner = owner;
    }

    @Override
    public void update(Clock clock) { 
        if (owner.host.getLayout() != null && owner.host.getLayout().getShape() != BubbleShape.NONE) {      
            Balloon balloon = owner.host.getLayout();
            if (balloon.hasParent()) {
                receiveEvent(Enablement.DISABLED);
            
                setColor(balloon.getParent().getBorderColor());
            } else {
                receiveEvent(Enablement.ENABLED);
                
                setColor(balloon.getBorderColor());
            }
        } else {
            receiveEvent(Enablement.DISABLED);
            
            setColor((Gradient)null);
        }
        
        super.update(clock);
    }
    
}
