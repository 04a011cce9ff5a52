package com.brineno.app.ui.dialog2;

import com.elvovex.lib.ui.layout.widget.element.basic.TextButton;
import com.elvovex.lib.ui.layout.widget.state.ViewState;

/**
 * Text button that shows the highlighted look whenever it is enabled.
 */
public class HighlightButton extends TextButton {

    private boolean highlighted;

    /**
     * Leaves highlighted false.
     */
    public HighlightButton() {}

    public HighlightButton(CharSequence text) {
        this(text, false);
    }

    public HighlightButton(CharSequence text, boolean highlighted) {
        super(text);
        this.highlighted = highlighted;
        if (highlighted) {
            this.setState(ViewState.ENABLED_HIGHLIGHTED);
        }
    }

    /**
     * Only ENABLED is replaced, so disabled and other states still show normally.
     */
    @Override
    public void setState(ViewState state) {
        // draw highlighted while enabled
        if (highlighted && state == ViewState.ENABLED) {
            state = ViewState.ENABLED_HIGHLIGHTED;
        }

        // delegate
        super.setState(state);
    }

}
