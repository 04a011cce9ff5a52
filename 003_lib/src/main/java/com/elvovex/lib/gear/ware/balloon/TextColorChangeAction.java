/*
 * On each text color change, builds a SetTextColorPrimary for the host's current layout balloon
 * and hands it to the host's addCommand.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.color.Gradient;
import com.elvovex.lib.app.clipboard.ColorListener;
import com.elvovex.lib.app.clipboard.ColorPicker;
import com.elvovex.lib.gear.ware.action.SetTextColorPrimary;

class TextColorChangeAction implements ColorListener {
    
    final ColorPicker colorField;
    final BalloonProperties owner;
    
    TextColorChangeAction(BalloonProperties owner, ColorPicker colorField) {
        this.owner = owner;
        this.colorField = colorField;
    }
        
    @Override
    public void onChange(Gradient gradient) {
        // The color sent is read back from the picker with getColor; the gradient argument passed
        // to this method is not used.
        owner.host.addCommand(new SetTextColorPrimary(owner.host.document().getComicPages(), owner.host.getLayout(), colorField.getColor()));
    }
    
}
