/*
 * Fills the split panel's background with one fixed color before its content is drawn. The fill is
 * two halves when split and one block otherwise.
 */
package com.brineno.app.ui.dialog;

import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.layout.widget.control.panel.SplitPanel;
import com.elvovex.lib.layout.widget.control.panel.SplitThreshold;

class SplitBackground extends SplitPanel {
    
    final GovernPanel panel;
    
    SplitBackground(GovernPanel governPanel,int id, SplitThreshold parent) {
        super(id,parent);
        panel = governPanel;
    }
    
    @Override
    public void render(Renderer graphics) {
        int width = getWidth();
        int height = getHeight();
        if (isSplit()) {
            // two halves with a 2 pixel gap between them
            int _width = (width-2)/2;
            // E.g. a width of 100 gives halves of 49 at x 0 and x 51. An odd width such as 101
            // also gives 49, leaving the rightmost column unfilled.
            graphics.fillRect(0.0f,0.0f,_width,height,285212671);
            graphics.fillRect(_width+2,0.0f,_width,height,285212671);
        } else {
            graphics.fillRect(0.0f,0.0f,width,height,285212671);
        }
        // Called after the fills so the split panel's own content draws over the background.
        super.render(graphics);
    }
}
