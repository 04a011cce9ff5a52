package com.brineno.app.ui.dialog2;

import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.widget.container.SizeRule;

/**
 * Dialog size rule to switch between small and large dialog sizes.
 */
class ResizeRule implements SizeRule {

    final ResizablePanel owner;
    final int width;
    final int height;

    ResizeRule(ResizablePanel owner, int width, int height) {
        this.owner = owner;
        this.width = width;
        this.height = height;
    }

    /**
     * Subtracts the 18-pixel left and right frame padding; for example, 600 becomes 564.
     */
    @Override
    public int getWidth(Component component) {
        // from width, but subtract regular padding
        return (UiFactory.getCurrent().getWidth() >= 800?this.width:this.owner.width) - 18 - 18;
    }

    /**
     * Subtracts 52 for the title area and 18 at the bottom; for example, 500 becomes 430.
     */
    @Override
    public int getHeight(Component component) {
        // from height, but subtract regular padding and additional padding for title
        return (UiFactory.getCurrent().getWidth() >= 800?this.height:this.owner.height) - 52 - 18;
    }

}
