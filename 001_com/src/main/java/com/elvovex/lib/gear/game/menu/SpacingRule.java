/*
 * Width source for the spacer right of the bar: a quarter of the screen width left after the bar
 * and another 450, floored at zero. Example: screen 1280 and bar 350 give (1280 - 350 - 450) / 4 =
 * 120.
 */
package com.elvovex.lib.gear.game.menu;

import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.widget.container.IntSource;

class SpacingRule extends IntSource {

    final Component parent;
    final ButtonBar bar;

    SpacingRule(ButtonBar bar, Component parent) {
        super();

        this.bar = bar;
        this.parent = parent;
    }

    @Override
    public int getValue() {
        int gap = (UiFactory.getCurrent().getWidth() - this.parent.getWidth() - 450) / 4;

        if (gap < 0) {
            // clamp at zero
            return 0;
        } else {
            return gap;
        }
    }
}
