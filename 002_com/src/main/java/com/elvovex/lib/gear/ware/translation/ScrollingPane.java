package com.elvovex.lib.gear.ware.translation;

import com.elvovex.lib.base.ui.gui.element.Element;
import com.elvovex.lib.base.ui.gui.element.component.Bounds;
import com.elvovex.lib.a.b.a.a.a.layout.FixedSizeLayout;
import com.elvovex.lib.boot.screenshot.TimeSource;

class ScrollingPane extends FixedSizeLayout {

    final SubmissionManager owner;

    ScrollingPane(SubmissionManager owner, Element element, int width, int height) {
        super(element, width, height);
        this.owner = owner;
    }

    /**
     * Expand (or shrink) the layout to fill the screen.
     */
    @Override
    public void applyBounds(TimeSource time) {
        // apply
        super.applyBounds(time);

        // leave some space on the window
        Bounds r = getParentBounds();
        if (r != null) {
            setHeight(r.getHeight() - 100);
        }
    }
}
