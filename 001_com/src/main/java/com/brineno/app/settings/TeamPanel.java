/*
 * Horizontal box used as the header row of NationsTeamsDialog; it fills its whole area with a
 * translucent color before the normal rendering.
 */
package com.brineno.app.settings;

import com.elvovex.lib.dialog.HorizontalBox;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;

class TeamPanel extends HorizontalBox {

    final NationsTeamsDialog owner;

    TeamPanel(NationsTeamsDialog owner, int count) {
        super(count);
        this.owner = owner;
    }

    @Override
    public void renderAfter(Renderer g) {
        // translucent background first
        g.fillRect(0.0F, 0.0F, getWidth(), getHeight(), 0x20000000);
        // Called after the fill so the children draw on top of the background.
        super.renderAfter(g);
    }

}
