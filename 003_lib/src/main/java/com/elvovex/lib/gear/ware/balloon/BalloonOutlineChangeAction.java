/*
 * On each outline color change, builds a LineColorOperation for the host's current layout balloon
 * and hands it to the host's addCommand.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.color.Gradient;
import com.elvovex.lib.app.clipboard.ColorListener;
import com.elvovex.lib.app.clipboard.ColorPicker;
import com.elvovex.lib.gear.ware.action.LineColorOperation;

class BalloonOutlineChangeAction implements ColorListener {
    
    final ColorPicker outlineField;
    final BalloonProperties owner;
    
    BalloonOutlineChangeAction(BalloonProperties owner, ColorPicker outlineField) {
        this.owner = owner;
        this.outlineField = outlineField;
    }
        
    @Override
    public void onChange(Gradient gradient) {
        // The color sent is read back from the picker with getColor; the gradient argument passed
        // to this method is not used.
        owner.host.addCommand(new LineColorOperation(owner.host.document().getComicPages(), owner.host.getLayout(), outlineField.getColor()));
    }
    
}
