/*
 * Layout that paints the rating page's backdrop under its child: a full-size fill, a 30-pixel band
 * across the top and a 3-pixel strip at the bottom, then the child itself.
 */
package com.elvovex.lib.boot.social.ui;

import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.BoxMarginLayout;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;

class ReviewHeaderBar extends BoxMarginLayout {

    final RateAppPage page;

    ReviewHeaderBar(RateAppPage page, Component component) {
        super(component, 0);

        this.page = page;
    }

    @Override
    public void render(Renderer g) {
        int width = this.getWidth();
        int height = this.getHeight();

        g.fillRect(0, 0, (float) width, (float) height, -16753786);
        g.fillRect(0, 0, (float) width, 30, -16746578);
        int fillHeight = 3;
        // Later fills paint over earlier ones. At height 100 the strip covers y 97 to 100, and
        // super.render comes last so the content stays on top.
        g.fillRect(0, height - fillHeight, (float) width, (float) fillHeight, -1172444);
        super.render(g);
    }

}
