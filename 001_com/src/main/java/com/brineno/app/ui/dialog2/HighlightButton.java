/*
 * A Handle that, when built highlighted, turns every ENABLED state it receives into
 * ENABLED_HIGHLIGHTED, so it keeps drawing as highlighted while enabled.
 */
package com.brineno.app.ui.dialog2;

import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.ui.styles.Enablement;

public class HighlightButton extends Handle {

    /**
     * Set only in the constructor, so the choice lasts as long as the object does.
     */
    private boolean highlighted;

    /**
     * highlighted stays false here, so every state passes through unchanged.
     */
    public HighlightButton() {}

    public HighlightButton(CharSequence text) {
        this(text, false);
    }

    public HighlightButton(CharSequence text, boolean highlighted) {
        super(text);
        this.highlighted = highlighted;
        if (highlighted) {
            // The field is already set before this call, and other states such as disabled still
            // pass through unchanged.
            this.receiveEvent(Enablement.ENABLED_HIGHLIGHTED);
        }
    }

    @Override
    public void receiveEvent(Enablement state) {
        // draw highlighted while enabled
        if (highlighted && state == Enablement.ENABLED) {
            // Only ENABLED is replaced.
            state = Enablement.ENABLED_HIGHLIGHTED;
        }

        // delegate
        super.receiveEvent(state);
    }

}
