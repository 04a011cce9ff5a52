/*
 * Wraps an optional element in check-box padding, taking the padding from the shared Toolkit2
 * instance unless one is passed in, and leaves sizing, hit testing and input to PaddedControl.
 */
package com.elvovex.lib.ui.pan;

import com.elvovex.lib.demo.ElementVisitor;
import com.elvovex.lib.core.ui.skin.Toolkit2;
import com.elvovex.lib.demo.element.CompositeScreen;
import com.elvovex.lib.demo.element.ScreenGroup;
import com.elvovex.lib.core.ui.skin.screen.padded.pan.CheckBoxPadding;
import com.elvovex.lib.core.ui.widget.base.Element;

public class PaddedCheckBox extends PaddedControl {

    public PaddedCheckBox() {
        super(Toolkit2.getInstance().getCheckBoxPadding());
    }

    public PaddedCheckBox(Element element) {
        super(Toolkit2.getInstance().getCheckBoxPadding(), element);
    }

    public PaddedCheckBox(CheckBoxPadding screen) {
        super(screen);
    }

    public PaddedCheckBox(CheckBoxPadding screen, Element element) {
        super(screen, element);
    }

    /**
     * Narrows the stored padding to CheckBoxPadding; the cast holds because every constructor only
     * accepts that type.
     */
    @Override
    public CheckBoxPadding getContent() {
        return (CheckBoxPadding) super.getContent();
    }

    @Override
    public void layout(ElementVisitor visitor) {
        // Lays out with the visitor's check-box group rather than a generic one.
        layout(visitor, visitor.getCheckBoxGroup());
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
