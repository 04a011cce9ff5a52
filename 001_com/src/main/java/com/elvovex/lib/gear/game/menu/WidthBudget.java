package com.elvovex.lib.gear.game.menu;

import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.AbstractSize;

/**
 * Spacer height that takes a third of the height not used by the bounds component, clamped so the
 * remaining height keeps room.
 */
class WidthBudget extends AbstractSize {

    final Component bounds;
    final TurnScreen owner;

    WidthBudget(TurnScreen owner, Component bounds) {
        super();
        this.owner = owner;

        this.bounds = bounds;
    }

    @Override
    public int getHeight() {
        // Example: context height 900, bounds height 300 gives (900 - 300) / 3 = 200.
        int width = (UiFactory.getCurrent().getHeight() - this.bounds.getHeight()) / 3;
        if (width < 0) {
            // clamp at zero
            return 0;
        } else if (UiFactory.getCurrent().getWidth() < 800) {
            // check if there is enough space left for the others
            if (UiFactory.getCurrent().getHeight() - width - this.bounds.getHeight() < 420) {
                // use whatever's left
                return Math.max(0, UiFactory.getCurrent().getHeight() - this.bounds.getHeight() - 420);
            }
        }
        return width;
    }
}
