/*
 * Text value that paints a filled, outlined rectangle and then does the normal text rendering on
 * top of it.
 */
package com.elvovex.lib.gear.logs;

import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.app.ui.dropdown.TextValue;

class HighlightedPanel extends TextValue {
    
    final ServerVersionCallback owner;
    
    HighlightedPanel(ServerVersionCallback callback, CharSequence text) {
        super(text);
        
        this.owner = callback;
    }
    
    @Override
    public void render(Renderer g) {
        int width = getWidth();
        int height = getHeight();

        // The rectangle starts 5 left of and 5 above the origin and is 10 wider and 10 taller, so
        // it reaches 5 past each side. For 100 by 20 text it spans (-5,-5) to (105,25).
        g.fillRect(-5, -5, width + 5 + 5, height + 5 + 5, 0x20FF6000);
        g.strokeRect(-5, -5, width + 5 + 5, height + 5 + 5, 0xFFFF6000);
        super.render(g);
    }

}
