package com.elvovex.lib.gear.game.menu;

import com.elvovex.lib.boot.tile.ScaleSettings;
import com.elvovex.lib.boot.base.gui.render.Graphics;
import com.elvovex.lib.core.gfx.Image;

class OverlayView extends MenuBar {

    final Image overlay;
    final ButtonBar bar;

    OverlayView(ButtonBar bar, ScaleSettings skin, Image overlay) {
        super(skin);
        this.bar = bar;
        this.overlay = overlay;
    }

    @Override
    public void draw(Graphics graphics) {
        // draw icon
        this.overlay.draw(graphics, -14, -14);

        // draw menu on top
        super.draw(graphics);
    }
}
