package com.elvovex.lib.ui.choice;

import com.elvovex.lib.ui.layout2.ToolbarSlot;
import com.elvovex.lib.pipeline.ViewFactory;

/**
 * The title painter for the option panel; it uses the default label style from ViewFactory.
 */
public final class OptionTitle extends LabelPainter implements ToolbarSlot {

    final OptionPanel panel; 

    
    /**
     * Package-private, so only code in this package can create titles bound to a panel.
     */
    OptionTitle(OptionPanel panel) {
        super(ViewFactory.getLabelStyle());
        this.panel = panel;
    }
    
}
