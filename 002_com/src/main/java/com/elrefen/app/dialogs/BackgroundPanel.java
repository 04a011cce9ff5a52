/*
 * Header strip of the nations and teams dialog that fills its whole bounds before painting its
 * children.
 */
package com.elrefen.app.dialogs;

import com.elvovex.lib.base.ui.BasePanel;
import com.elvovex.lib.boot.screenshot.TimedSource;

class BackgroundPanel extends BasePanel {

    final NationsAndTeamsDialog owner;

    BackgroundPanel(NationsAndTeamsDialog owner, int capacity) {
        super(capacity);
        this.owner = owner;
    }

    @Override
    public void paint(TimedSource g) {
        // translucent black backdrop (0x20000000)
        g.fillRect(0.0F, 0.0F, getWidth(), getHeight(), 536870912);
        // Children are drawn after the fill, so they appear on top of it.
        super.paint(g);
    }

}
