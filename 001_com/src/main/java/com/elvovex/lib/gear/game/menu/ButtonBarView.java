package com.elvovex.lib.gear.game.menu;

import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.core.gui.style.content.box.PanelState;
import com.elvovex.lib.scroll.FramedPanel;
import com.elvovex.lib.ui.styles.Visibility;

/**
 * Panel that adjusts the owning bar on every update and drives its per-frame onAnimate hook.
 */
class ButtonBarView extends FramedPanel {

    final ButtonBar bar;

    ButtonBarView(ButtonBar bar, PanelState content) {
        super(content);
        this.bar = bar;
    }

    @Override
    public void update(Clock event) {
        super.update(event);

        // At a context width of 800 or more the help view is removed from layout; below that it
        // shows.
        if (UiFactory.getCurrent().getWidth() >= 800) {
            this.bar.view2.setVisibility(Visibility.INVISIBLE_GONE);
        } else {
            this.bar.view2.setVisibility(Visibility.VISIBLE);
        }

        // frame delta
        double now = event.getSeconds();
        double delta = (lastSeconds < 0) ? 0 : now - lastSeconds;
        lastSeconds = now;

        // animate
        this.bar.onAnimate(delta);
    }

    /** Clock time (seconds) of the previous update; negative before the first one. */
    private double lastSeconds = -1;

}
