package com.elvovex.lib.boot.social.ui;

import com.elvovex.lib.base.ui.render.widget.core.Widget;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.base.ui.view.widget.basic.ButtonMode;
import com.elvovex.lib.boot.core.gfx.draw.Graphics;

/**
 * Outline button: two nested rounded rectangles, plus a translucent fill on rollover or press.
 */
class NeverButton extends Handle {

    final RateAppPage page;

    NeverButton(RateAppPage page, Widget widget) {
        super(widget);
        this.page = page;
    }

    @Override
    public void paint(Graphics g) {
        int width = this.getWidth();
        int height = this.getHeight();
        ButtonMode mode = this.getMode();

        // Shifts the drawing down one pixel while pressed, giving a pushed-in look.
        int press = 0;
        if (mode == ButtonMode.PUSH) {
            press = 1;
        }

        int color = -16732432;

        switch (mode) {
            case ROLL:
            case PUSH:
                color = -30208;
                // The mask clears the top two bits of alpha, so the fill stays translucent over
                // the header.
                g.fillRect(0, 0 + press, (float) width, (float) height, color & 1090519039);
                break;
        }

        g.drawRoundRect(0, 0 + press, (float) width, (float) height, color);
        g.drawRoundRect(1, 1 + press, (float) (width - 2), (float) (height - 2), color);
        // Text is painted last so it sits on top of the fill and outline.
        super.paint(g);
    }

}
