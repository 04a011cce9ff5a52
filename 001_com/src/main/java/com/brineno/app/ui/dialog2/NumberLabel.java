package com.brineno.app.ui.dialog2;

import com.elvovex.lib.app.ui.dropdown.Dropdown;
import com.elvovex.lib.ui.toolkit.ToolkitHolder;

/**
 * Dropdown with a prompt label, sized for the given number of items.
 */
public class NumberLabel extends Dropdown {

    public NumberLabel(CharSequence text, int size) {
        super(ToolkitHolder.getInstance().getCursorHandler(), text, size);
    }

}
