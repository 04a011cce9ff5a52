/*
 * Wraps GovernPanel's map selector and, on each render, fills its whole area with a colour picked
 * from the panel's current settlement before the wrapped content draws on top.
 */
package com.brineno.app.ui.dialog;

import com.elvovex.lib.ui.layout.BoxMarginLayout;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;

class HighlightBox extends BoxMarginLayout {
    
    final GovernPanel panel;

    HighlightBox(GovernPanel panel, Component content,
            int maxWidth, int maxHeight, int minWidth, int minHeight) {
        super(content, maxWidth, maxHeight, minWidth, minHeight);
        this.panel = panel;
    }

    @Override
    public void render(Renderer graphics) {
        // A null settlement short-circuits to false, giving the second colour without reading
        // settlement.map.
        boolean outside = panel.settlement != null && panel.settlement.map.getLocation().getOwner().isActive();
        graphics.fillRect(0.0F, 0.0F, getWidth(), getHeight(), outside ? -1 : -1146333);
        super.render(graphics);
    }

}
