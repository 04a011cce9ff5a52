package com.brineno.app.ui.dialog2;

import com.elvovex.lib.ui.layout.widget.element.basic.ScrollList;

/**
 * Scroll list that reports itself as not scrollable.
 */
public class FixedPanel extends ScrollList {

	public FixedPanel() { super(); }

	public FixedPanel(int capacity) { super(capacity); }

    /**
     * Always false, so the list lays out without scrolling.
     */
    @Override
    public boolean isScrollable() {
        return false;
    }

}
