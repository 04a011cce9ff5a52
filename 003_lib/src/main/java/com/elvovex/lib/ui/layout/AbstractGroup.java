/*
 * Base class for groups that keep an ordered list of child components and draw them in list order.
 * Inserting a child logs and ignores null, rejects a child that already has a parent, and
 * otherwise links the child to this group. Every removal path unlinks the child, and focus is
 * switched on or off only while the group is attached. Every change to the list requests a
 * repaint. Rendering has two passes, render and renderAfter; each draws the grouping's background,
 * then every visible child translated to its own x/y. With 16 or more children, a pass skips
 * children lying wholly outside the display along any axis where the group is larger than the
 * display.
 */
package com.elvovex.lib.ui.layout;

import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.gui.container.AbstractContainer;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.gui.container.Parent;
import com.elvovex.lib.a.b.a.container.AppWindow;
import com.elvovex.lib.ui.toolkit.CompositeModel;
import com.elvovex.lib.core.gui.toolkit.api.Grouping;
import com.elvovex.lib.collection.ObjectList;

/**
 * A GUIGroup groups GUI dom together in the layout of the Grouping. The parent of
 * the dom in the group will automatically be set.
 */
public abstract class AbstractGroup extends AbstractContainer {

    protected AbstractGroup(Grouping layout, int initialCapacity) {
        super(layout);
        // The capacity is only a starting size for the list.
        children = new ObjectList(initialCapacity);
    }
    
    public Grouping getGrouping() {
        // The grouping is the layer given to the constructor, viewed as a Grouping.
        return (Grouping) super.getLayer();
    }
    
    protected int indexOf(Component child) {
        return children.indexOf(child, true);
    }
    
    protected void addChild(Component child) {
        // Appending is an insert at the current size, so a subclass override of insertChild also
        // sees appends.
        insertChild(children.size(), child);
    }
    
    protected void insertChild(int index, Component child) {
        // check not null!
        if (child == null) {
            // A null child is only logged and ignored; the caller gets no exception.
            Log.error("Error adding 'null'-child to GUIGroup.");
            return;
        }
        
        if (child.getParent() != null) {
            // A component can have only one parent, so it must be removed from the old parent
            // first.
            throw new RuntimeBootException("Child already has a parent (remove from there first): " + child.getParent());
        }
        
        // add!
        children.insert(index, child);
        // The parent link is set after the list insert; focus is then switched on only if the
        // group is attached.
        child.setParent(this);
        
        // make focusable?
        if (isAttached()) child.setFocused(true);
        
        // Repaint so the new child appears.
        requestRepaint();
    }
    
    /**
     * Removes by position, so the index must be valid for ObjectList.removeAt. Focus is cleared
     * only when the group is attached, and the parent link is then reset to null.
     */
    protected void removeChildAt(int index) {
        // remove!
        Component removeElem = (Component) children.removeAt(index);

        // remove 'focusable'?
        if (isAttached()) removeElem.setFocused(false);
        
        // remove as child:
        removeElem.setParent((Parent) null);

        // Repaint after unlinking so the removed child is no longer drawn.
        requestRepaint();
    }
    
    protected void removeChild(Component child) {
        // A child not in the list is ignored silently, with no unlink and no repaint.
        if (children.remove(child)) {
            // remove 'focusable'?
            if (isAttached()) child.setFocused(false);
            
            // remove as child:
            child.setParent((Parent) null);
            
            requestRepaint();
        }
    }

    protected void removeAllChildren() {
        // An empty group returns at once and requests no repaint.
        if (children.size() > 0) {
            // Attachment is read once, before the loop, rather than once per child.
            boolean attached = isAttached();
            // Children are unlinked while still in the list, and the list is cleared only after
            // the loop, so indexes stay stable during iteration.
            for (int i = 0; i < children.size(); i++) {
                Component child = (Component) children.get(i);
                
                // remove 'focusable'?
                if (attached) child.setFocused(false);
                
                // remove
                child.setParent((Parent) null);
            }
            
            // remove all!
            children.clear();
            requestRepaint();
        }
    }
    
    @Override
    public Component getChild(int index) {
        // The index must be in range for ObjectList.get.
        return (Component) children.get(index);
    }
    
    @Override
    public int getChildCount() {
        return children.size();
    }
    
    /**
     * Sets the order in which the children are sorted and painted.
     */
    public void setChildOrder(ChildOrder order) {
        // order children!
        if (childOrder == null) childOrder = new ChildComparator();
        // A single comparator is reused; only its order is replaced.
        childOrder.order = order;
        // Sorting reorders the stored list itself, so index-based calls see the sorted positions.
        // Later inserts are placed at their given index and are not sorted.
        children.sort(childOrder);
        
        // repaint!
        requestRepaint();
    }
    
    @Override
    public void update(Clock clock) {
        // The count is read once, and only visible children are updated.
        int count = children.size();
        for (int i = 0; i < count; i++) {
            final Component child = (Component) children.get(i);
            if (child.isVisible()) {
                child.update(clock);
            }
        }
    }
    
    @Override
    public void renderAfter(Renderer renderer) {
        // The grouping draws the background for this pass before any child is drawn.
        getGrouping().setHighlight(renderer); // backgound
        
        // draw children:
        final int count = children.size();
        // Under 16 children, every visible child is drawn with no bounds test.
        if (count < 16) {
            // just do it!
            for (int i = 0; i < count; i++) {
                Component child = (Component) children.get(i);
                if (child.isVisible()) {
                    // Each child is drawn between a translate to its x/y and a finish call.
                    renderer.translate(child.getX(), child.getY());
                    paintChildBelow(renderer, child);
                    renderer.finish();
                }            
            }
        }
        else {
            // we need to use a more costly approach (only children within the display are painted):
            final AppWindow display = getDisplay(); // may be "null" so we use max values instead
            // Without a display, the window is treated as unbounded; no size exceeds
            // Integer.MAX_VALUE, so the culling branches below are never entered.
            final int absoluteXPlusWidth = (display != null) ? display.getWidth() : Integer.MAX_VALUE;
            final int absoluteYPlusHeight = (display != null) ? display.getHeight() : Integer.MAX_VALUE;
            // An axis is culled only when the group is larger than the display along it; otherwise
            // no test is made on that axis.
            if (getHeight() > absoluteYPlusHeight) {
                if (getWidth() > absoluteXPlusWidth) {
                    // startX is the group-local x of the display's left edge. A group at absolute
                    // x = -200 gives startX = 200, and with a 480-wide display, endX = 680.
                    final int startX = -getAbsoluteX() - 0;
                    final int endX = startX + absoluteXPlusWidth + 0 + 0;
                    final int startY = -getAbsoluteY() - 0;
                    final int endY = startY + absoluteYPlusHeight + 0 + 0;
                    for (int i = 0; i < count; i++) {
                        final Component child = (Component) children.get(i);
                        // A child is kept if it overlaps the window on both axes, with edges
                        // counted as overlap. A child at y = 690 is skipped when endY = 680.
                        if (child.isVisible() && (child.getY() <= endY) && (child.getY() + child.getHeight() >= startY) && (child.getX() <= endX) && (child.getX() + child.getWidth() >= startX)) {
                            renderer.translate(child.getX(), child.getY());
                            paintChildBelow(renderer, child);
                            renderer.finish();
                        }
                    }
                }
                else {
                    // Vertical culling only, because the group fits the display horizontally.
                    final int startY = -getAbsoluteY() - 0;
                    final int endY = startY + absoluteYPlusHeight + 0 + 0;
                    for (int i = 0; i < count; i++) {
                        final Component child = (Component) children.get(i);
                        if (child.isVisible() && (child.getY() <= endY) && (child.getY() + child.getHeight() >= startY)) {
                            renderer.translate(child.getX(), child.getY());
                            paintChildBelow(renderer, child);
                            renderer.finish();
                        }
                    }
                }
            }
            else {
                // Horizontal culling only, because the group fits the display vertically.
                if (getWidth() > absoluteXPlusWidth) {
                    final int startX = -getAbsoluteX() - 0;
                    final int endX = startX + absoluteXPlusWidth + 0 + 0;
                    for (int i = 0; i < count; i++) {
                        final Component child = (Component) children.get(i);
                        if (child.isVisible() && (child.getX() <= endX) && (child.getX() + child.getWidth() >= startX)) {
                            renderer.translate(child.getX(), child.getY());
                            paintChildBelow(renderer, child);
                            renderer.finish();
                        }
                    }
                }
                else {
                    // The group fits the display on both axes, so every visible child is drawn.
                    for (int i = 0; i < count; i++) {
                        final Component child = (Component) children.get(i);
                        if (child.isVisible()) {
                            renderer.translate(child.getX(), child.getY());
                            paintChildBelow(renderer, child);
                            renderer.finish();
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Overridable hook used by renderAfter for each child; by default it runs the child's own
     * renderAfter.
     */
    public void paintChildBelow(Renderer renderer, Component child) {
        child.renderAfter(renderer);
    }
    
    /**
     * The normal pass. The background comes from onItemAction, and children paint through
     * paintChildAbove.
     */
    @Override
    public void render(Renderer renderer) {
        // Same culling scheme as renderAfter; keep the two methods in step when changing either.
        getGrouping().onItemAction(renderer); // background

        // draw children:
        final int count = children.size();
        if (count < 16) {
            // just do it!
            for (int i = 0; i < count; i++) {
                Component child = (Component) children.get(i);
                if (child.isVisible()) {
                    renderer.translate(child.getX(), child.getY());
                    paintChildAbove(renderer, child);
                    renderer.finish();
                }            
            }
        }
        else {
            // we need to use a more costly approach (only children within the display are painted):
            final AppWindow display = getDisplay(); // may be "null" so we use max values instead
            final int absoluteXPlusWidth = (display != null) ? display.getWidth() : Integer.MAX_VALUE;
            final int absoluteYPlusHeight = (display != null) ? display.getHeight() : Integer.MAX_VALUE;
            if (getHeight() > absoluteYPlusHeight) {
                if (getWidth() > absoluteXPlusWidth) {
                    final int startX = -getAbsoluteX() - 0;
                    final int endX = startX + absoluteXPlusWidth + 0 + 0;
                    final int startY = -getAbsoluteY() - 0;
                    final int endY = startY + absoluteYPlusHeight + 0 + 0;
                    for (int i = 0; i < count; i++) {
                        final Component child = (Component) children.get(i);
                        if (child.isVisible() && (child.getY() <= endY) && (child.getY() + child.getHeight() >= startY) && (child.getX() <= endX) && (child.getX() + child.getWidth() >= startX)) {
                            renderer.translate(child.getX(), child.getY());
                            paintChildAbove(renderer, child);
                            renderer.finish();
                        }
                    }
                }
                else {
                    final int startY = -getAbsoluteY() - 0;
                    final int endY = startY + absoluteYPlusHeight + 0 + 0;
                    for (int i = 0; i < count; i++) {
                        final Component child = (Component) children.get(i);
                        if (child.isVisible() && (child.getY() <= endY) && (child.getY() + child.getHeight() >= startY)) {
                            renderer.translate(child.getX(), child.getY());
                            paintChildAbove(renderer, child);
                            renderer.finish();
                        }
                    }
                }
            }
            else {
                if (getWidth() > absoluteXPlusWidth) {
                    final int startX = -getAbsoluteX() - 0;
                    final int endX = startX + absoluteXPlusWidth + 0 + 0;
                    for (int i = 0; i < count; i++) {
                        final Component child = (Component) children.get(i);
                        if (child.isVisible() && (child.getX() <= endX) && (child.getX() + child.getWidth() >= startX)) {
                            renderer.translate(child.getX(), child.getY());
                            paintChildAbove(renderer, child);
                            renderer.finish();
                        }
                    }
                }
                else {
                    for (int i = 0; i < count; i++) {
                        final Component child = (Component) children.get(i);
                        if (child.isVisible()) {
                            renderer.translate(child.getX(), child.getY());
                            paintChildAbove(renderer, child);
                            renderer.finish();
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Overridable hook used by render for each child; by default it runs the child's render.
     */
    public void paintChildAbove(Renderer renderer, Component child) {
        child.render(renderer);
    }

    @Override
    public CompositeModel getLayer() {
        // For a group, the layer and the grouping are the same object.
        return getGrouping();
    }
    
    // private:
    
    private final ObjectList children;
    
    /**
     * Created on the first setChildOrder call and reused after that.
     */
    private ChildComparator childOrder;

}
