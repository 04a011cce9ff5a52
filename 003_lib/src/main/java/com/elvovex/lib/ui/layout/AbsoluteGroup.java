/*
 * Places each child at the position and size stored on the child itself, and never moves or
 * resizes it. A child added without bounds starts at the group's top-left corner with its
 * preferred size. insertChildWithBounds and setChildBounds set explicit bounds; setChildBounds
 * works only for registered children and only when a value differs. The preferred size is the
 * farthest right and bottom edge reached by any child not marked INVISIBLE_GONE, raised to the
 * layout's minimum. A child that requests visibility is held in a field until the next update,
 * which re-applies its current bounds and clears the field.
 */
package com.elvovex.lib.ui.layout;

import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.styles.Visibility;
import com.elvovex.lib.ui.toolkit.CompositeModel;
import com.elvovex.lib.ui.toolkit.Toolkit;
import com.elvovex.lib.ui.toolkit.ToolkitHolder;
import com.elvovex.lib.core.gui.toolkit.api.AbsoluteLayout;
import com.elvovex.lib.core.gui.toolkit.api.Grouping;
import com.elvovex.lib.math.MathUtil;

/**
 * Absolute layout will place children at the absolute position requested. It will use
 * the component lateral/top coordinates which specify the top-left corner. It does not
 * provide any layout flexibility.
 */
public class AbsoluteGroup extends AbstractGroup {

    public AbsoluteGroup() {
        // Takes the shared toolkit's getBackground layout, then reaches the default capacity
        // through the single-argument constructor.
        this(ToolkitHolder.getInstance().getBackground());
    }
    
    public AbsoluteGroup(int initialCapacity) {
        // Uses the same layout source as the no-argument constructor, with a caller-chosen initial
        // capacity for the child list.
        this(ToolkitHolder.getInstance().getBackground(), initialCapacity);
    }
    
    public AbsoluteGroup(AbsoluteLayout layout) {
        // 32 is only the starting capacity of the child list, not a limit on the number of
        // children.
        this(layout, 32);
    }
    
    public AbsoluteGroup(AbsoluteLayout layout, int initialCapacity) {
        super(layout, initialCapacity);
    }

    // operation:
    
    public AbsoluteLayout getAbsoluteLayout() {
        // The cast relies on the group's layer being an AbsoluteLayout, which the constructors
        // supply.
        return (AbsoluteLayout) super.getGrouping();
    }
    
    @Override
    public void setLayer(Toolkit styleWrappee) {
        // Takes the toolkit's getBackground layout, the same source the default constructors use,
        // so the group stays on an AbsoluteLayout after a toolkit change.
        AbsoluteLayout newStyleWrappee = styleWrappee.getBackground();
        setLayer(styleWrappee, newStyleWrappee);

    }
    
    // children:
    
    @Override
    public void addChild(Component child) {
        // Appends at the end, at (0, 0), with the child's preferred size; a child preferring
        // 120x40 gets bounds (0, 0, 120, 40).
        insertChildWithBounds(getChildCount(), child, 0, 0, child.getPreferredWidth(), child.getPreferredHeight());
    }
    
    @Override
    public void insertChild(int index, Component child) {
        // Same placement as addChild, but at the given list position.
        insertChildWithBounds(index, child, 0, 0, child.getPreferredWidth(), child.getPreferredHeight());
    }
    
    public void insertChildWithBounds(int index, Component child, int x, int y, int width, int height) {
        // Bounds are set before insertion, so the child already has its final position when the
        // superclass adds it and requests a repaint.
        child.setBounds(x, y, width, height);
        super.insertChild(index, child);
    }
    
    @Override
    public void removeChildAt(int index) {
        // Makes the protected superclass removal public; the behaviour is unchanged.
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
    
    // bounds:
    
    public void setChildBounds(Component child, int x, int y, int width, int height) {
        // Throws for a component that isn't in this group, so this method cannot change the bounds
        // of other components.
        if (hasChild(child)) { // note: only resize if child is already registered!
            // only if changed:
            if ((x != child.getX()) || (y != child.getY()) || (width != child.getWidth()) || (height != child.getHeight())) {
                // Unchanged bounds skip the setBounds call.
                child.setBounds(x, y, width, height);
            }
        }
        else {
            throw new RuntimeBootException("Child not in group: " + child);
        }
    }
    
    @Override
    public final int getPreferredWidth() {
        // NOTE: we will tell group the own size
        int width = 0;
        // Finds the largest right edge x + width; a child at x = 50 with width 100 gives 150.
        for (int i = 0, size = getChildCount(); i < size; i++) {
            Component child = getChild(i);
            // Only INVISIBLE_GONE children are skipped, so children in other hidden states still
            // reserve space.
            if (child.getVisibility() != Visibility.INVISIBLE_GONE) {
                int childWidth = child.getX() + child.getWidth();
                if (childWidth > width) width = childWidth;
            }
        }
        // With no counted children, the result is just the layout's minimum width.
        return MathUtil.max(width, getAbsoluteLayout().getMinWidth());
    }
    
    @Override
    public final int getWidthAt(int height) {
        // The height argument affects only the layout minimum; the children's extent does not
        // depend on it.
        return MathUtil.max(getPreferredWidth(), getAbsoluteLayout().getMinWidth(height));
    }
    
    @Override
    public final int getPreferredHeight() {
        // NOTE: we will tell group the own size
        int height = 0;
        for (int i = 0, size = getChildCount(); i < size; i++) {
            Component child = getChild(i);
            if (child.getVisibility() != Visibility.INVISIBLE_GONE) {
                // Bottom edge y + height, mirroring the width scan; a child at y = 30 with height
                // 20 gives 50.
                int childHeight = child.getY() + child.getHeight();
                if (childHeight > height) height = childHeight;
            }
        }
        return MathUtil.max(height, getAbsoluteLayout().getMinHeight());
    }
    
    @Override
    public final int getHeightAt(int width) {
        // The width argument affects only the layout minimum.
        return MathUtil.max(getPreferredHeight(), getAbsoluteLayout().getMinHeight(width));
    }
    
    // visibility:
    
    @Override
    public final void childRequestVisibility(Component child) {
        // Re-applies the previous pending child's current bounds before replacing it, so at most
        // one child waits for the next update.
        if (selected != null) {
            // reset last selection:
            selected.setBounds(selected.getX(), selected.getY(), selected.getWidth(), selected.getHeight());
        }
        selected = child;
    }
    
    @Override
    public void setSize(int mx, int my) {
        super.setSize(mx, my);
    }
    
    @Override
    public void update(Clock clock) {
        // Children update first; the pending child's bounds are re-applied afterwards.
        super.update(clock);
        
        // see if children need to be requested visibility for:
        if (selected != null) {
            // re-apply the unchanged bounds of the child that requested visibility:
            selected.setBounds(selected.getX(), selected.getY(), selected.getWidth(), selected.getHeight());
            
            // reset:
            selected = null;
        }
    }
    
    @Override
    public Grouping getGrouping() {
        // Grouping and layer are the same AbsoluteLayout object.
        return getAbsoluteLayout();
    }
    
    @Override
    public CompositeModel getLayer() {
        return getAbsoluteLayout();
    }
    
    // private:
    
    private Component selected = null;
    
}
