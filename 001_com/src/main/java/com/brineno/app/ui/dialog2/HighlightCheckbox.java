/*
 * A Handle shown through the toolkit's handle view, with optional text or icon, that draws as
 * highlighted while enabled when it is built with highlighted set. Each public constructor with
 * arguments hands off to the private one, which stores the flag and sends the first highlighted
 * state.
 */
package com.brineno.app.ui.dialog2;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.ui.toolkit.ToolkitHolder;
import com.elvovex.lib.ui.styles.Enablement;

public class HighlightCheckbox extends Handle {

    /**
     * Set only in the constructor.
     */
    private boolean highlighted;

    /**
     * highlighted stays false, and this form neither supplies text or icon nor takes the toolkit's
     * handle view.
     */
    public HighlightCheckbox() {}

    public HighlightCheckbox(boolean highlighted) {
        // A highlight-only checkbox, with no text or icon.
        this(null, null, highlighted);
    }

    public HighlightCheckbox(CharSequence text) {
        this(text, null, false);
    }

    public HighlightCheckbox(CharSequence text, boolean highlighted) {
        this(text, null, highlighted);
    }

    /**
     * Shows only the icon and is never highlighted.
     */
    public HighlightCheckbox(Surface icon) {
        this(null, icon, false);
    }

    private HighlightCheckbox(CharSequence text, Surface icon, boolean highlighted) {
        // Either text or icon may be null.
        super(ToolkitHolder.getInstance().getHandleView(), text, icon);
        this.highlighted = highlighted;
        // The state is set explicitly because the override only reacts to later receiveEvent calls.
        if (highlighted) {
            this.receiveEvent(Enablement.ENABLED_HIGHLIGHTED);
        }
    }

    /**
     * Both the highlighted flag and the ENABLED state must hold for the state to be replaced, and
     * every other state is passed on as it came.
     */
    @Override
    public void receiveEvent(Enablement state) {
        // draw highlighted while enabled
        if (highlighted && state == Enablement.ENABLED) {
            state = Enablement.ENABLED_HIGHLIGHTED;
        }

        // delegate
        super.receiveEvent(state);
    }

}
