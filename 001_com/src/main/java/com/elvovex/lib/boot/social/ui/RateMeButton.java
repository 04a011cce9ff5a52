/*
 * Custom-painted Rate button. It fills its whole area in one color, shifts the fill down a pixel
 * while pushed, and lets Handle draw the label.
 */
package com.elvovex.lib.boot.social.ui;

import com.elvovex.lib.app.ui.toolkit.spi.view.HandleView;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.app.ui.dropdown.HandleState;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;

class RateMeButton extends Handle {

    final RateAppPage page;

    RateMeButton(RateAppPage page, HandleView view) {
        super(view);
        this.page = page;
    }

    @Override
    public void render(Renderer g) {
        int width = this.getWidth();
        int height = this.getHeight();
        HandleState mode = this.getHandleState();
        int press = 0;

        if (mode == HandleState.PUSH) {
            press = 1;
        }

        int color = -13805;

        switch (mode) {
            case ROLL:
            case PUSH:
                color = -30208;
            // ROLL and PUSH switch to the colorHighlight value and then fall through into default,
            // so every state both fills and renders. Without the shared default branch, the normal
            // state would draw nothing.
            default:
                g.fillRect(0, 0 + press, (float) width, (float) height, color);
                super.render(g);
        }
    }

}
