/*
 * Color picker that shows the current balloon's text color on each update and is enabled whenever
 * the host has a balloon, with no shape or parent check. With no balloon it is disabled and
 * cleared to a null color. Edits reach TextColorChangeAction through the listener set in
 * BalloonProperties.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.color.Gradient;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.app.clipboard.ColorEditor;
import com.elvovex.lib.app.clipboard.ColorPicker;

class TextColorEditor extends ColorPicker { 
    
    final BalloonProperties owner;
    
    TextColorEditor(BalloonProperties owner, ColorEditor editor) {
        super(editor);
        this.owner = owner;
    }

    @Override
    public void update(Clock clock) { 
        if (owner.host.getLayout() != null) {      
            receiveEvent(Enablement.ENABLED);
        
            setColor(owner.host.getLayout().getTextColor());
        } else {
            receiveEvent(Enablement.DISABLED);
            
            setColor((Gradient)null);
        }
        
        super.update(clock);
    }
    
}
