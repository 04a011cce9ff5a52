/*
 * Help button that draws its overlay image 14 up and 14 left of its origin first, then the normal
 * button rendering, so the button is painted over the icon.
 */
package com.elvovex.lib.gear.game.menu;

import com.elvovex.lib.boot.tile.ScaleSettings;
import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;

class OverlayView extends MenuBar {

    final Surface overlay;
    final ButtonBar bar;

    OverlayView(ButtonBar bar, ScaleSettings skin, Surface overlay) {
        super(skin);
        this.bar = bar;
        this.overlay = overlay;
    }

    @Override
    public void render(Renderer graphics) {
        // draw icon
        this.overlay.draw(graphics, -14, -14);

        // draw menu on top
        super.render(graphics);
    }
}
