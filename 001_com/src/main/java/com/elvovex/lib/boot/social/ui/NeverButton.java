/*
 * Custom-painted Never button for RateAppPage. render draws its background according to the hover
 * and press state, then lets Handle draw the label on top.
 */
package com.elvovex.lib.boot.social.ui;

import com.elvovex.lib.app.ui.toolkit.spi.view.HandleView;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.app.ui.dropdown.HandleState;
import com.elvovex.lib.shape.ShapeRenderer;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;

class NeverButton extends Handle {

    final RateAppPage page;

    /** Corner arc of the two outlines. */
    private static final float ROUNDING = 4f;

    NeverButton(RateAppPage page, HandleView view) {
        super(view);
        this.page = page;
    }

    @Override
    public void render(Renderer g) {
        int width = this.getWidth();
        int height = this.getHeight();
        HandleState mode = this.getHandleState();

        // The pushed state shifts every fill down one pixel. For a 20-pixel-high button the fills
        // then run from y 1 to 21.
        int press = 0;
        if (mode == HandleState.PUSH) {
            press = 1;
        }

        // The base color equals colorInfo in RateAppPage, and ROLL and PUSH replace it with the
        // value of colorHighlight.
        int color = -16732432;

        switch (mode) {
            case ROLL:
            case PUSH:
                color = -30208;
                // Only hovered or pushed buttons get this extra fill, drawn with a masked copy of
                // the color before the rounded shapes.
                g.fillRect(0, 0 + press, (float) width, (float) height, color & 1090519039);
                break;
        }

        ShapeRenderer.fillRoundedRect(g, 0, 0 + press, (float) width, (float) height, ROUNDING, color);
        // The second rect is inset one pixel on every side, so a 60 by 20 button gets a 58 by 18
        // inner rect.
        ShapeRenderer.fillRoundedRect(g, 1, 1 + press, (float) (width - 2), (float) (height - 2), ROUNDING, color);
        super.render(g);
    }

}
