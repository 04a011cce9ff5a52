package com.elvovex.lib.gear.logs;

import com.elvovex.lib.boot.core.graphics.draw.Graphics;
import com.elvovex.lib.gui.layout.format.text.style.TextStyle;
import com.elvovex.lib.gui.layout.widget.basic.text.TextLabel;

/**
 * Label that paints a translucent orange box with a solid orange border, reaching 5 pixels beyond
 * its bounds on every side, under its text.
 */
class HighlightedPanel extends TextLabel {
    
    final ServerVersionCallback owner;
    
    HighlightedPanel(ServerVersionCallback callback, TextStyle spans, CharSequence text) {
        super(spans, text);
        
        this.owner = callback;
    }
    
    @Override
    public void draw(Graphics g) {
        int width = getWidth();
        int height = getHeight();

        // The box starts at -5 and is 10 wider and taller, so a 100x20 label gets a 110x30 frame.
        g.fillRect(-5, -5, width + 5 + 5, height + 5 + 5, 0x20FF6000);
        g.drawRect(-5, -5, width + 5 + 5, height + 5 + 5, 0xFFFF6000);
        // The text is drawn last so the fill does not cover it.
        super.draw(g);
    }

}
