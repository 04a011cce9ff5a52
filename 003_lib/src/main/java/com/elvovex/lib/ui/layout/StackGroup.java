/*
 * Stacks all children over the same area: whenever the group is resized, every child gets bounds
 * (0, 0) with the group's full width and height. The group's preferred and constrained sizes are
 * the largest such size among children not marked INVISIBLE_GONE, raised to the stack layout's
 * minimum. Adding and removing children uses the superclass behaviour, made public here. A child
 * asking for visibility only triggers a repaint, because every child already covers the whole
 * group.
 */
package com.elvovex.lib.ui.layout;

import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.styles.Visibility;
import com.elvovex.lib.ui.toolkit.CompositeModel;
import com.elvovex.lib.ui.toolkit.Toolkit;
import com.elvovex.lib.ui.toolkit.ToolkitHolder;
import com.elvovex.lib.core.gui.toolkit.api.Grouping;
import com.elvovex.lib.core.gui.toolkit.api.StackLayout;
import com.elvovex.lib.math.MathUtil;

/**
 * Stack layout scales its children to its size.
 */
public class StackGroup extends AbstractGroup {

    public StackGroup() {
        // Takes the shared toolkit's getForeground layout, with the default capacity.
        this(ToolkitHolder.getInstance().getForeground());
    }
    
    public StackGroup(StackLayout layout) {
        // 32 is only the starting capacity of the child list.
        this(layout, 32);
    }
    
    public StackGroup(StackLayout layout, int initialCapacity) {
        // Passing null skips the child loop in the private constructor.
        this(layout, initialCapacity, (Component[]) null);
    }

    private StackGroup(StackLayout layout, int initialCapacity, Component... children) {
        super(layout, initialCapacity);
        // Children are added in array order, after the superclass has created the list.
        if (children != null) {
            for (int i = 0; i < children.length; i++) {
                addChild(children[i]);
            }
        }
    }
    
    // operation:
    
    public StackLayout getStackLayout() {
        // The cast relies on the layer being a StackLayout, which the constructors supply.
        return (StackLayout) super.getGrouping();
    }
    
    @Override
    public void setLayer(Toolkit styleWrappee) {
        // Takes the toolkit's getForeground layout, the same source the default constructor uses.
        StackLayout newStyleWrappee = styleWrappee.getForeground();
        setLayer(styleWrappee, newStyleWrappee);
    }
    
    // children:
    
    @Override
    public void addChild(Component child) {
        // Makes the protected superclass method public; the behaviour is unchanged.
        super.addChild(child);
    }
    
    @Override
    public void insertChild(int index, Component child) {
        super.insertChild(index, child);
    }
    
    @Override
    public void removeChildAt(int index) {
        super.removeChildAt(index);
    }
    
    @Override
    public void removeChild(Component child) {
        super.removeChild(child);
    }
    
    @Override
    public void removeAllChildren() {
        super.removeAllChildren();
    }
    
    // size:
    
    @Override
    public final int getPreferredWidth() {
        // NOTE: we will tell group the max size of its children
        int width = 0;
        // Takes the largest preferred width, not the sum, because children overlap; widths 80 and
        // 120 give 120.
        for (int i = 0, size = getChildCount(); i < size; i++) {
            Component child = getChild(i);
            if (child.getVisibility() != Visibility.INVISIBLE_GONE) {
                int childWidth = child.getPreferredWidth();
                if (childWidth > width) width = childWidth;
            }
        }
        // With no counted children, only the layout minimum remains.
        return MathUtil.max(width, getStackLayout().getMinWidth());
    }
    
    @Override
    public final int getWidthAt(int height) {
        int width = 0;
        for (int i = 0, size = getChildCount(); i < size; i++) {
            Component child = getChild(i);
            if (child.getVisibility() != Visibility.INVISIBLE_GONE) {
                // Each child is asked for its width at the same height, since all children share
                // the group's height.
                int childWidth = child.getWidthAt(height);
                if (childWidth > width) width = childWidth;
            }
        }
        return MathUtil.max(width, getStackLayout().getMinWidth(height));
    }
    
    @Override
    public final int getPreferredHeight() {
        // NOTE: we will tell group the max size of its children
        int height = 0;
        for (int i = 0, size = getChildCount(); i < size; i++) {
            Component child = getChild(i);
            if (child.getVisibility() != Visibility.INVISIBLE_GONE) {
                // Largest preferred height among counted children, for the same overlap reason.
                int childHeight = child.getPreferredHeight();
                if (childHeight > height) height = childHeight;
            }
        }
        return MathUtil.max(height, getStackLayout().getMinHeight());
    }
    
    @Override
    public final int getHeightAt(int width) {
        int height = 0;
        for (int i = 0, size = getChildCount(); i < size; i++) {
            Component child = getChild(i);
            if (child.getVisibility() != Visibility.INVISIBLE_GONE) {
                // Each child is asked for its height at the shared width.
                int childHeight = child.getHeightAt(width);
                if (childHeight > height) height = childHeight;
            }
        }
        return MathUtil.max(height, getStackLayout().getMinHeight(width));
    }
    
    @Override
    public final void childRequestVisibility(Component child) {
        // Every child already spans the whole group, so nothing moves and a repaint is enough.
        requestRepaint();
    }
    
    @Override
    public void setSize(int mx, int my) {
        // The group's own size is set first, then the children are stretched to match.
        super.setSize(mx, my);

        // stretch all children to the given size:
        for (int i = 0, count = getChildCount(); i < count; i++) {
            Component child = getChild(i);
            // Every child is resized, including INVISIBLE_GONE ones; only the size queries skip
            // them.
            child.setBounds(0, 0, mx, my);
        }
    }
    
    @Override
    public Grouping getGrouping() {
        // Grouping and layer are the same StackLayout object.
        return getStackLayout();
    }
    
    @Override
    public CompositeModel getLayer() {
        return getStackLayout();
    }
    
}
