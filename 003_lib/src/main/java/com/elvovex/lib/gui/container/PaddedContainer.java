/*
 * Single-child container whose preferred sizes are the larger of its ExtendedModel minimum and the
 * child's own preference, and whose one child is stretched to fill it. The model serves as both
 * layer and container through the overridden accessors. A child's visibility change is forwarded
 * upward as a repaint request.
 */
package com.elvovex.lib.gui.container;

import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.ui.styles.Visibility;
import com.elvovex.lib.ui.toolkit.CompositeModel;
import com.elvovex.lib.ui.toolkit.ExtendedModel;
import com.elvovex.lib.ui.toolkit.RichModel;

public abstract class PaddedContainer extends SingleChildContainer {

    public PaddedContainer(ExtendedModel layer) {
        super(layer);
    }

    public ExtendedModel getExtendedContainer() {
        return (ExtendedModel) super.getContainer();
    }

    @Override
    public Component getChildWidget() {
        return super.getChildWidget();
    }

    @Override
    public void setChild(Component child) {
        super.setChild(child);
    }

    /**
     * A missing child, or one set to INVISIBLE_GONE, leaves only the model minimum. Otherwise,
     * with a minimum of 100 and a child preference of 80 the result is 100, and with a child
     * preference of 120 it is 120.
     */
    @Override
    public int getPreferredWidth() {
        Component child = super.getChildWidget();
        if (child != null && child.getVisibility() != Visibility.INVISIBLE_GONE) {
            return MathUtil.max(getExtendedContainer().getMinWidth(), child.getPreferredWidth());
        }
        else return getExtendedContainer().getMinWidth();
    }

    @Override
    public int getWidthAt(int height) {
        Component child = super.getChildWidget();
        if (child != null && child.getVisibility() != Visibility.INVISIBLE_GONE) {
            return MathUtil.max(getExtendedContainer().getMinWidth(height), child.getWidthAt(height));
        }
        else return getExtendedContainer().getMinWidth(height);
    }

    @Override
    public int getPreferredHeight() {
        Component child = super.getChildWidget();
        if (child != null && child.getVisibility() != Visibility.INVISIBLE_GONE) {
            return MathUtil.max(getExtendedContainer().getMinHeight(), child.getPreferredHeight());
        }
        else return getExtendedContainer().getMinHeight();
    }

    @Override
    public int getHeightAt(int width) {
        Component child = super.getChildWidget();
        if (child != null && child.getVisibility() != Visibility.INVISIBLE_GONE) {
            return MathUtil.max(getExtendedContainer().getMinHeight(width), child.getHeightAt(width));
        }
        else return getExtendedContainer().getMinHeight(width);
    }

    /**
     * A visibility change in the child becomes a repaint request from this container, which its
     * own parent receives as childRequestVisibility.
     */
    @Override
    public void childRequestVisibility(Component child) {
        requestRepaint();
    }

    @Override
    public void setSize(int width, int height) {
        super.setSize(width, height);
        Component child = super.getChildWidget();
        if (child != null) {
            // the child fills the whole container
            child.setBounds(0, 0, width, height);
        }
    }

    /**
     * Both accessors return the cast ExtendedModel; getExtendedContainer reaches the stored layer
     * through super.getContainer(), which avoids looping back into these overrides.
     */
    @Override
    public RichModel getContainer() {
        return getExtendedContainer();
    }

    @Override
    public CompositeModel getLayer() {
        return getExtendedContainer();
    }

}
