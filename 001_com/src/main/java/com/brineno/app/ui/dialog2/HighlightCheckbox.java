package com.brineno.app.ui.dialog2;

import com.elvovex.lib.boot.bitmap.Drawable;
import com.elvovex.lib.ui.layout.widget.element.basic.IconButton;
import com.elvovex.lib.ui.layout.widget.state.ViewState;

/**
 * Icon button that can be forced to look highlighted whenever it is enabled.
 */
public class HighlightCheckbox extends IconButton {

    private boolean highlighted;

    /**
     * Leaves highlighted false, so it behaves like a plain icon button.
     */
    public HighlightCheckbox() {}

    public HighlightCheckbox(boolean highlighted) {
        this(null, null, highlighted);
    }

    public HighlightCheckbox(CharSequence text) {
        this(text, null, false);
    }

    public HighlightCheckbox(CharSequence text, boolean highlighted) {
        this(text, null, highlighted);
    }

    public HighlightCheckbox(Drawable icon) {
        this(null, icon, false);
    }

    private HighlightCheckbox(CharSequence text, Drawable icon, boolean highlighted) {
        super(text, icon);
        this.highlighted = highlighted;
        // The state is set explicitly because the override only reacts to later setState calls.
        if (highlighted) {
            this.setState(ViewState.ENABLED_HIGHLIGHTED);
        }
    }

    /**
     * Maps only ENABLED to ENABLED_HIGHLIGHTED; disabled and other states pass through, so a
     * disabled control never looks highlighted.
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
