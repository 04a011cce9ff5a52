package com.brineno.app.ui.dialog2;

import com.elvovex.lib.app.ui.dropdown.MultiLineEdit;
import com.elvovex.lib.ui.toolkit.ToolkitHolder;

/**
 * Text edit that reports itself as not multi-line, so it keeps its text on one line.
 */
public class FixedPanel extends MultiLineEdit {

	public FixedPanel() { super(); }

	public FixedPanel(int capacity) { super(ToolkitHolder.getInstance().getDecoder(), capacity); }

    /**
     * Always false, so the text stays on one line.
     */
    @Override
    public boolean isMultiLine() {
        return false;
    }

}
