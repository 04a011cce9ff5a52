/*
 * Draws a relation cell's background with a dark header band across the top.
 */
package com.elvovex.lib.gear.cheat.investigation;

import com.elvovex.lib.boot.core.graphics.render.Graphics;
import com.elvovex.lib.core.layout.Background;
import com.elvovex.lib.core.layout.widget.Item;
import com.elvovex.lib.gear.investigation.InvestigationLoader;

class InvestigationCell extends Background {

    final InvestigationLoader loader;

    InvestigationCell(InvestigationLoader loader, int color, Item item) {
        super(color, item);
        this.loader = loader;
    }

    @Override
    public void draw(Graphics g) {
        // header bar behind the relation title
        int frameHeight = 22;
        // The opaque 22-pixel band is filled before super.draw, so the translucent background and
        // the item paint over it rather than under it.
        int headerHeight = frameHeight;
        g.fillRect(0, 0, getWidth(), headerHeight, (int)0xFF202020);
        super.draw(g);
    }

}
