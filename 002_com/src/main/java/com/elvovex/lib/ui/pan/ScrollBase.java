/*
 * Base for wrappers that hold one element inside a ScrollBaseStyle, which supplies preferred
 * sizes, insets, hit testing and its own painting. A child change only sets a dirty flag; the next
 * tick runs layout at the current size and clears the flag, so many changes cost one layout.
 * Subclasses call updateClipping after laying out, and paint clips the element to the inner area
 * only when that call found it necessary.
 */
package com.elvovex.lib.ui.pan;

import com.elvovex.lib.boot.screenshot.TimeSource;
import com.elvovex.lib.boot.screenshot.TimedSource;
import com.elvovex.lib.demo.element.CompositeScreen;
import com.elvovex.lib.demo.element.ScreenGroup;
import com.elvovex.lib.core.ui.skin.screen.style.pan.ScrollBaseStyle;
import com.elvovex.lib.core.ui.view.element.Container;
import com.elvovex.lib.core.ui.view.element.Element;
import com.elvovex.lib.core.ui.view.element.LayoutWrapper;
import com.elvovex.lib.core.ui.view.state.Visibility;

/**
 * A wrapper around a single element that clips it to the insets of its style.
 * 
 */
public abstract class ScrollBase extends LayoutWrapper {

	// clipping
    private boolean clipping = false;
    
	// re-layout on the next tick when set
	private boolean dirty = true;
	
    // input support
    private boolean enabled;

    // constructor
    protected ScrollBase(final ScrollBaseStyle model) {
        super(model);
        this.enabled = true;
    }
    
    public ScrollBaseStyle getModel() {
        return (ScrollBaseStyle)super.getScreenGroup();
    }
    
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public void setEnabled(final boolean enabled) {
        super.setEnabled(enabled);
        // Disabling also refreshes the style.
        if (!enabled) {
            getModel().refresh();
        }
    }
    
    public boolean containsPoint(final int x, final int y) {
        return getModel().contains(x, y);
    }
    
    @Override
    public final Element getElement() {
        return super.getElement();
    }

    @Override
    public Element getElementAt(final int x, final int y) {
    	// Inside the style's area, the hit child wins; otherwise the wrapper itself answers so
    	// scroll and drag events reach it. Outside, nothing is hit.
    	if (containsPoint(x, y)) {
            final Element element = super.getElementAt(x, y);
            if (element == null) {
                // return self to scroll
                return this;
            } else {
                return element;
            }
        } else {
            return null;
        }
    }

    @Override
    public void setElement(final Element element) {
        super.setElement(element);
    }
    
    @Override
    public int getPreferredWidth() {
        return getModel().getPreferredWidth();
    }

    @Override
    public int getPreferredWidth(final int i) {
        return getModel().getPreferredWidth(i);
    }

    @Override
    public int getPreferredHeight() {
        return getModel().getPreferredHeight();
    }    
    
    @Override
    public int getPreferredHeight(final int i) {
        return getModel().getPreferredHeight(i);
    }

    @Override
    public void onChildChanged(final Element child) {
    	// Layout waits for the next tick instead of running for each change.
    	dirty = true;
    }

    protected void updateClipping() {
    	// clipping active?
        final Container layout = getContainer();
        final Element self = this;
        final int contentWidth = self.getWidth();
        final int contentHeight = self.getHeight();
        if (layout != null) {
            // No clip is needed when the element has no offset, all insets are zero and the
            // container has exactly this wrapper's size.
            if ((getOffsetX() == 0) && (getOffsetY() ==0) && (getModel().getLeftInset()==0) && (getModel().getRightInset()==0) && (getModel().getTopInset()==0) && (getModel().getBottomInset()==0) && (layout.getWidth()==contentWidth) && (layout.getHeight()==contentHeight)) {
                // no clipping needed
                clipping = false;
            } else {
                final Element element = getElement();
                // Otherwise, clip only when the element is wider or taller than the wrapper; a
                // missing element never clips.
                if ((element == null) || ((element.getWidth() <= contentWidth) && (element.getHeight() <= contentHeight))) {
                    // the actual contents fits the component
                    clipping = false;
                } else {
                    // clipping needed
                    clipping = true;
                }
            }
        }
    }
    
    @Override
    public void tick(final TimeSource timeSource) {
    	super.tick(timeSource);
    	if (dirty) {
	        // Layout uses the wrapper's current size.
	        layout(getWidth(), getHeight());
	        dirty = false;
    	}
    }
    
    
    @Override
    public void paint(final TimedSource graphics) {
        // paint the style
        getModel().paint(graphics);

        // The clip spans from the left inset to width minus the right inset, and from the top
        // inset to height minus the bottom inset.
        if (clipping) {
            // clip to the inner area
            graphics.pushClip(getModel().getLeftInset(), getWidth()-getModel().getRightInset(), getModel().getTopInset(), getHeight()-getModel().getBottomInset());
        }

        // paint content
        final Element element = getElement();
        if ((element != null) && (element.getVisibility() == Visibility.VISIBLE)) {
            // Translating by the element's location lets it paint in its own coordinates; an
            // element that is not VISIBLE is skipped.
            graphics.pushTranslation(element.getX(), element.getY());
            paintElement(graphics, element);
            graphics.popTranslation();
        }
        
        // Popped after the translation, so both stacks unwind in reverse order.
        if (clipping) {
            graphics.popClip();
        }
    }

	@Override
	public ScreenGroup getScreenGroup() {
		return getModel();
	}

	@Override
	public CompositeScreen getCompositeScreen() {
		return getModel();
	}
}
