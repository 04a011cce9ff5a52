package com.elvovex.lib.boot.social.ui;

import com.elvovex.lib.base.ui.render.widget.core.Widget;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.base.ui.view.widget.basic.ButtonMode;
import com.elvovex.lib.boot.core.gfx.draw.Graphics;

/**
 * Solid button whose fill switches to the highlight colour on rollover or press.
 */
class RateMeButton extends Handle {

    final RateAppPage page;

    RateMeButton(RateAppPage page, Widget widget) {
        super(widget);
        this.page = page;
    }

    @Override
    public void paint(Graphics g) {
        int width = this.getWidth();
        int height = this.getHeight();
        ButtonMode mode = this.getMode();
        int press = 0;

        if (mode == ButtonMode.PUSH) {
            press = 1;
        }

        int color = -13805;

        switch (mode) {
            case ROLL:
            case PUSH:
                // Falls through to default on purpose, so every mode fills and then paints the
                // text.
                color = -30208;
            default:
                g.fillRect(0, 0 + press, (float) width, (float) height, color);
                super.paint(g);
        }
    }

}
