/*
 * TextEditor2 created from a title; its constructors are reachable only within this package.
 */
package com.elvovex.lib.dialog;

import com.elvovex.lib.app.ui.dropdown.TextEditor2;

public final class TextBlock extends TextEditor2 {

    private TextBlock() {
        this(null);
    }

    TextBlock(CharSequence title) {
        super(title);
    }

}
