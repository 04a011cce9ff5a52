package com.elvovex.lib.ui.choice;

import com.elvovex.lib.ui.widget.layout.painter.TitlePainter;
import com.elvovex.lib.ui.skin.StyleFactory;

/**
 * The title painter for the option panel; it uses the default label style from StyleFactory.
 */
public final class OptionTitle extends LabelPainter implements TitlePainter {

    final OptionPanel panel; 

    
    /**
     * Package-private, so only code in this package can create titles bound to a panel.
     */
    OptionTitle(OptionPanel panel) {
        super(StyleFactory.getLabelStyle());
        this.panel = panel;
    }
    
}
