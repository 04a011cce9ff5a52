/*
 * A text field whose text is set once, at construction.
 */
package com.brineno.app.ui.dialog2;

import com.elvovex.lib.gear.panel.TextField;

public class TitleLabel extends TextField {

    /**
     * Runs TextField's no-argument constructor first, so the text is set on a fully built field.
     */
    public TitleLabel(CharSequence title) {
        // initialize
        setText(title);
    }

}
