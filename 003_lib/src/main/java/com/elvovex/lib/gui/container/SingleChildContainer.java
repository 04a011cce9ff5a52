/*
 * Container holding at most one child, which it stores itself and exposes as index 0 to the
 * inherited fan-out methods. Setting the child rewires parent links and focus. Updating and
 * rendering reach the child only while it is visible, with the renderer translated to the child's
 * position.
 */
package com.elvovex.lib.gui.container;

import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.ui.toolkit.CompositeModel;
import com.elvovex.lib.ui.toolkit.RichModel;

public abstract class SingleChildContainer extends AbstractContainer {

    private Component child;

    public SingleChildContainer(RichModel layer) {
        super(layer);
    }

    /**
     * Reads the layer through super.getLayer() because getLayer below is overridden to call this
     * method; calling getLayer here would recurse without end.
     */
    public RichModel getContainer() {
        return (RichModel) super.getLayer();
    }

    protected Component getChildWidget() {
        return this.child;
    }

    /**
     * Attachment is read before anything changes. The old child loses focus only if attached and
     * is then unparented, and a new child that already has a parent raises RuntimeBootException.
     */
    protected void setChild(Component child) {
        if (child != this.child) {
            boolean attached = isAttached();

            if (this.child != null) {
                if (attached) this.child.setFocused(false);
                this.child.setParent(null);
            }

            this.child = child;

            if (child != null) {
                if (child.getParent() != null) throw new RuntimeBootException("Child already has a parent (remove from there first): "+child.getParent());
                child.setParent(this);
                if (attached) child.setFocused(true);
            }

            requestRepaint();
        }
    }

    @Override
    public Component getChild(int index) {
        return (index == 0) ? this.child : null;
    }

    @Override
    public int getChildCount() {
        return (this.child != null) ? 1 : 0;
    }

    @Override
    public void update(Clock clock) {
        if (this.child != null && this.child.isVisible()) {
            this.child.update(clock);
        }
    }

    /**
     * The model's onItemAction runs first, then the child is rendered through the paintBefore hook
     * between translate and finish.
     */
    @Override
    public void render(Renderer renderer) {
        getContainer().onItemAction(renderer);
        Component current = getChildWidget();  // there is at most one child here
        if (current != null && current.isVisible()) {
            renderer.translate(current.getX(), current.getY());
            this.paintBefore(renderer, current);
            renderer.finish();
        }
    }

    /**
     * Override point for drawing the child; the renderer is already translated to the child's
     * position.
     */
    public void paintBefore(Renderer renderer, Component current) {
        current.render(renderer);
    }

    @Override
    public void renderAfter(Renderer renderer) {
        getContainer().setHighlight(renderer);
        Component current = getChildWidget();  // there is at most one child here
        if (current != null && current.isVisible()) {
            renderer.translate(current.getX(), current.getY());
            this.paintAfter(renderer, current);
            renderer.finish();
        }
    }

    public void paintAfter(Renderer renderer, Component current) {
        current.renderAfter(renderer);
    }

    @Override
    public CompositeModel getLayer() {
        return getContainer();
    }

}
