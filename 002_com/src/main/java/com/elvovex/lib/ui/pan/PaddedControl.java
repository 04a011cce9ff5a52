/*
 * Base for a clickable padded wrapper around at most one child: the ControlPadding gives a minimum
 * size and four insets, each size query returns the larger of that minimum and the child's size
 * plus insets, and setSize places the child inside the insets. Hit testing prefers the child and
 * falls back to the padding's own area, while mouse and touch input is kept unless the control is
 * disabled. Subclasses choose the concrete padding and the visitor group used by layout.
 */
package com.elvovex.lib.ui.pan;

import com.elvovex.lib.boot.platform.input.touch.Touch;
import com.elvovex.lib.demo.element.CompositeScreen;
import com.elvovex.lib.demo.element.ScreenGroup;
import com.elvovex.lib.core.ui.skin.screen.padded.pan.ControlPadding;
import com.elvovex.lib.core.ui.widget.base.Element;
import com.elvovex.lib.core.ui.widget.base.LayoutWrapper;
import com.elvovex.lib.core.ui.widget.state.ButtonMode;
import com.elvovex.lib.core.ui.widget.state.Visibility;

public abstract class PaddedControl extends LayoutWrapper {

    public PaddedControl(ControlPadding content) {
        this(content,null);
    }

    public PaddedControl(ControlPadding content, Element element) {
        super(content);
        // A null element leaves the wrapper empty, so the size methods fall back to the padding's
        // minimum.
        if (element != null) setChild(element);
    }

    public ControlPadding getContent() {
        return (ControlPadding) super.getScreenGroup();
    }

    @Override
    public Element getElementAt(int x, int y) {
        Element element = super.getElementAt(x, y);
        // No child claimed the point, so the control itself answers for points inside the
        // padding's area and lets all others through.
        if (element == null) {
            // control padding respects active area
            if (getContent().contains(x, y))
                return this;
            else
                return null;
        } else {
            return element;
        }
    }

    @Override
    public Element getChild() {
        return super.getChild();
    }

    @Override
    public void setChild(Element element) {
        super.setChild(element);
    }

    /**
     * Returns true to keep the event only while the control is not disabled; coordinates and press
     * flags are not examined.
     */
    @Override
    public boolean onMouse(boolean pressed, boolean dragged, int x, int y) {
        // check if disabled
        return getButtonMode() != ButtonMode.DISABLED;
    }

    /**
     * Same rule as for mouse input: a disabled control passes the touch on.
     */
    @Override
    public boolean onTouch(int pointer, boolean pressed, float pressure, int x, int y, Touch touch) {
        // check if disabled
        return getButtonMode() != ButtonMode.DISABLED;
    }

    @Override
    public void onChildChanged(Element element) {
        // Any change in the child invalidates this wrapper, since every size it reports depends on
        // the child's.
        invalidate();
    }

    @Override
    public int getPreferredWidth() {
        Element child = getChild();
        // Only a child whose visibility is INVISIBLE_GONE is treated as absent.
        if (child == null || child.getVisibility() == Visibility.INVISIBLE_GONE) {
            // minimum size
            return getContent().getWidth();
        } else {
            int width1 = getContent().getWidth();
            // Example: padding width 40 with insets 5 and 5 and a child wanting 20 gives 30, so
            // the minimum 40 wins.
            int width2 = child.getPreferredWidth() + getContent().getLeft() + getContent().getRight();
            return (width1 > width2 ? width1 : width2);
        }
    }

    @Override
    public int getWidthForHeight(int height) {
        Element child = getChild();
        if (child == null || child.getVisibility() == Visibility.INVISIBLE_GONE) {
            return getContent().getWidthForHeight(height);
        } else {
            int width1 = getContent().getWidthForHeight(height);
            // The child is asked with the height minus top and bottom insets, so it sizes against
            // the space it will really get.
            int width2 = child.getWidthForHeight(height - getContent().getTop() - getContent().getBottom()) + getContent().getLeft() + getContent().getRight();
            return (width1 > width2 ? width1 : width2);
        }
    }

    @Override
    public int getPreferredHeight() {
        Element child = getChild();
        if (child == null || child.getVisibility() == Visibility.INVISIBLE_GONE) {
            return getContent().getHeight();
        } else {
            int height1 = getContent().getHeight();
            int height2 = child.getPreferredHeight() + getContent().getTop() + getContent().getBottom();
            return (height1 > height2 ? height1 : height2);
        }
    }

    @Override
    public int getHeightForWidth(int width) {
        Element child = getChild();
        if (child == null || child.getVisibility() == Visibility.INVISIBLE_GONE) {
            return getContent().getHeight(width);
        } else {
            int height1 = getContent().getHeight(width);
            int height2 = child.getHeightForWidth(width - getContent().getLeft() - getContent().getRight()) + getContent().getTop() + getContent().getBottom();
            return (height1 > height2 ? height1 : height2);
        }
    }

    @Override
    public void setSize(int width, int height) {
        super.setSize(width, height);

        Element child = getChild();
        if (child != null) {
            // The child sits at the top-left inset and is shrunk by both insets in each direction;
            // for example 100x50 with all insets 5 gives bounds (5,5,90,40).
            child.setBounds(getContent().getLeft(), getContent().getTop(), width - getContent().getLeft() - getContent().getRight(), height - getContent().getTop() - getContent().getBottom());
        }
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
