/*
 * Sizes and places one optional child inside a Padding: each size query returns the larger of the
 * padding's minimum and the child's size plus the insets, and setSize hands the child the inner
 * rectangle. A child marked INVISIBLE_GONE counts as absent. Changes in the child invalidate this
 * view so its sizes are worked out again.
 */
package com.elvovex.lib.ui.pan;

import com.elvovex.lib.demo.ElementVisitor;
import com.elvovex.lib.core.ui.skin.Toolkit2;
import com.elvovex.lib.demo.element.CompositeScreen;
import com.elvovex.lib.demo.element.ScreenGroup;
import com.elvovex.lib.core.ui.skin.screen.padded.pan.Padding;
import com.elvovex.lib.core.ui.widget.base.Element;
import com.elvovex.lib.core.ui.widget.base.LayoutWrapper;
import com.elvovex.lib.core.ui.widget.state.Visibility;

/**
 * A padded container with a single element as content.
 */
public class PaddedView extends LayoutWrapper {

    public PaddedView() {
        // The no-argument form takes the shared padding from Toolkit2.
        this(Toolkit2.getInstance().getPadding());
    }

    public PaddedView(Padding content) {
        this(content,null);
    }

    public PaddedView(Padding content, Element element) {
        super(content);
        // A null element leaves the view empty rather than setting a null child.
        if (element != null) setChild(element);
    }

    public Padding getContent() {
        return (Padding) super.getScreenGroup();
    }

    @Override
    public void layout(ElementVisitor visitor) {
        // Lays out with the visitor's general composite screen, which TextPaddedView also uses.
        layout(visitor, visitor.getCompositeScreen());
    }

    @Override
    public Element getChild() {
        return super.getChild();
    }

    @Override
    public void setChild(Element element) {
        super.setChild(element);
    }

    @Override
    public int getPreferredWidth() {
        Element child = getChild();
        if (child == null || child.getVisibility() == Visibility.INVISIBLE_GONE) {
            // minimum size
            return getContent().getWidth();
        } else {
            int width1 = getContent().getWidth();
            // Example: insets 4 and 6 with a child wanting 50 give 60, so a padding width of 48
            // loses to that.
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
            // The child gets the height less the vertical insets, and its answer gets the
            // horizontal insets added back.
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
            int height1 = getContent().getHeight();
            // The child is measured at the width left after the horizontal insets.
            int height2 = child.getHeightForWidth(width - getContent().getLeft() - getContent().getRight()) + getContent().getTop() + getContent().getBottom();
            return (height1 > height2 ? height1 : height2);
        }
    }

    @Override
    public void onChildChanged(Element element) {
        // Invalidates on any child change because every size this view reports depends on the
        // child.
        invalidate();
    }

    @Override
    public void setSize(int width, int height) {
        super.setSize(width, height);

        Element child = getChild();
        if (child != null) {
            // Left and top are read once and reused for both position and shrink; for example
            // 200x80 with insets 10,5,10,5 places the child at (10,5) sized 180x70.
            int left = getContent().getLeft();
            int top = getContent().getTop();
            child.setBounds(left, top, width - left - getContent().getRight(), height - top - getContent().getBottom());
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
