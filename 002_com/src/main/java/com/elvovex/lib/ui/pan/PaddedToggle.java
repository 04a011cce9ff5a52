/*
 * Adapts a PaddedBox to toggle padding, defaulting to the shared Toolkit2 toggle padding, and
 * exposes that padding as both its rich model and composite model.
 */
package com.elvovex.lib.ui.pan;

import com.elvovex.lib.scroll.PaddedBox;
import com.elvovex.lib.ui.toolkit.Toolkit;
import com.elvovex.lib.core.ui.skin.Toolkit2;
import com.elvovex.lib.ui.toolkit.CompositeModel;
import com.elvovex.lib.ui.toolkit.RichModel;
import com.elvovex.lib.core.ui.skin.screen.padded.pan.TogglePadding;
import com.elvovex.lib.gui.container.Component;

public class PaddedToggle extends PaddedBox {

    public PaddedToggle() {
        super(Toolkit2.getInstance().getTogglePadding());
    }

    public PaddedToggle(TogglePadding content) {
        super(content);
    }

    public PaddedToggle(TogglePadding content, Component element) {
        super(content, element);
    }

    @Override
    public TogglePadding getContent() {
        // The cast holds because each constructor takes a TogglePadding.
        return (TogglePadding) super.getContent();
    }

    @Override
    public void layout(Toolkit visitor) {
        // Passes the toolkit's toggle group to the two-argument layout inherited from PaddedBox.
        layout(visitor, visitor.getToggleGroup());
    }

    @Override
    public RichModel getScreenGroup() {
        return getContent();
    }

    @Override
    public CompositeModel getCompositeScreen() {
        return getContent();
    }

}
