package com.brineno.app.ui.dialog2;

import com.elvovex.lib.ui.layout.widget.element.basic.TextTag;

/**
 * Text tag with a fixed colour.
 */
public class NumberLabel extends TextTag {

    public NumberLabel(CharSequence text, int color) {
        super(text, color);
    }

}
