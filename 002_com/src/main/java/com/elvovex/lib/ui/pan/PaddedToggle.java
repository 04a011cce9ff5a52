package com.elvovex.lib.ui.pan;

import com.elvovex.lib.demo.ElementVisitor;
import com.elvovex.lib.core.ui.skin.Toolkit2;
import com.elvovex.lib.demo.element.CompositeScreen;
import com.elvovex.lib.demo.element.ScreenGroup;
import com.elvovex.lib.core.ui.skin.screen.padded.pan.TogglePadding;
import com.elvovex.lib.core.ui.widget.base.Element;

/**
 * Control laid out against the visitor's toggle group, using toggle padding.
 */
public class PaddedToggle extends PaddedControl {

    public PaddedToggle() {
        super(Toolkit2.getInstance().getTogglePadding());
    }

    public PaddedToggle(TogglePadding content) {
        super(content);
    }

    public PaddedToggle(TogglePadding content, Element element) {
        super(content, element);
    }

    @Override
    public TogglePadding getContent() {
        return (TogglePadding) super.getContent();
    }

    /**
     * Layout goes through the toggle group rather than the composite screen used by the plain
     * padded views.
     */
    @Override
    public void layout(ElementVisitor visitor) {
        layout(visitor, visitor.getToggleGroup());
    }

    @Override
    public ScreenGroup getScreenGroup() {
        return getContent();
    }

    @Override
    public CompositeScreen getCompositeScreen() {
        return getContent();
    }

}
