package com.brineno.app.ui.dialog2;

import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.widget.container.SizeRule;

/**
 * Dialog layout rule to switch between small and large dialog sizes.
 */
class DialogSizeRule implements SizeRule {

    /**
     * Reads the dialog's fields on each call, so setCompactSize takes effect on the next layout.
     */
    final Dialog dialog;
    final int width;
    final int height;

    DialogSizeRule(Dialog dialog, int width, int height) {
        this.dialog = dialog;
        this.width = width;
        this.height = height;
    }

    /**
     * Wide screens keep the construction width, and narrow ones use the current dialog width, with
     * no padding subtracted.
     */
    @Override
    public int getWidth(Component component) {
        // from dialog width:
        return (UiFactory.getCurrent().getWidth() >= 800?this.width:this.dialog.width);
    }

    @Override
    public int getHeight(Component component) {
        // from dialog height:
        return (UiFactory.getCurrent().getWidth() >= 800?this.height:this.dialog.height);
    }

}
