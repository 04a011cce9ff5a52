package com.elvovex.lib.a.b.a.a.a.layout;

import com.elvovex.lib.base.gui.element.core.Element;
import com.elvovex.lib.base.gui.element.core.SurfaceWindow;
import com.elvovex.lib.base.gui.element.state.Visibility;
import com.elvovex.lib.demo.ElementVisitor;
import com.elvovex.lib.base.gui.theme.Toolkit2;
import com.elvovex.lib.demo.element.CompositeScreen;
import com.elvovex.lib.base.gui.theme.view.element.layout.ChildLayoutView;
import com.elvovex.lib.base.gui.theme.view.element.layout.TransitionView;
import com.elvovex.lib.ui.transition.Animation;
import com.elvovex.lib.ui.transition.NoTransition;
import com.elvovex.lib.boot.platform.graphics.FrameTime;
import com.elvovex.lib.boot.screenshot.TimedSource;

/**
 * Renders a layout that can provide visual transitions between its children.
 */
public class TransitionLayout extends ChildLayout {

	/**
	 * Notified only from update(), once a running transition has just finished, with whether a
	 * next child remains.
	 */
	private TransitionListener transitionListener;
	private Animation transition;
	/**
	 * Index 0 while a transition runs; it is drawn with the outgoing half of the transition and
	 * removed when the transition ends.
	 */
	private Element fadingChild;
    
    public TransitionLayout() {
    	this(Toolkit2.get().getTransitionView());
    }
    
    public TransitionLayout(Animation transition) {
    	this(Toolkit2.get().getTransitionView(), transition);
    }
    
    public TransitionLayout(TransitionView view) {
    	this(view, new NoTransition(), null);
    }

    public TransitionLayout(TransitionView view, Animation transition) {
    	this(view, transition, null);
    }
    
    public TransitionLayout(TransitionView view, Animation transition, Element child) {
        // At most two children are meant to live here: the fading one at index 0 and the next one
        // after it.
        super(view, 2);
        
        // set transition
        if (transition != null) setTransition(transition);
        
        // set initial child
        if (child != null) setOnlyChild(child);
    }

    public TransitionView getView() {
        return (TransitionView) super.asChildLayout();
    }
    
    @Override
    public void accept(ElementVisitor visitor) {
        accept(visitor, visitor.getTransitionView());
    }
    
    /**
     * Sets a listener for certain transition changes such as
     * visibility of the last child.
     */
	public void setTransitionListener(TransitionListener listener) {
		this.transitionListener = listener;
	}

	/**
	 * Get the transition currently used. 
	 */
    public Animation getTransition() {
		return transition;
	}

    /**
     * Sets the transition to be used.
     */
	public void setTransition(Animation transition) {
		this.transition = transition;
	}

	/**
     * Set new child, only the new child will remain plus one fading
     * one if in transition */
    public void setChild(Element child) {
    	// check if the same child
    	if (super.getChildCount() >= 1 && super.getChild(super.getChildCount() - 1) == child 
    		&& child != fadingChild
    		) {
    		// same
    		return;
    	}
    	
    	// get backup recording last child if not done already
    	while (super.getChildCount() > 1) super.removeChild(0);
    	// After trimming, the only remaining child (if any) becomes the one that fades out; with
    	// no children nothing fades.
    	fadingChild = (super.getChildCount() > 0) ? super.getChild(0) : null;
    	
    	// remove if new one
    	if (child == fadingChild && fadingChild != null) {
    		// Re-selecting the child that is already fading removes it first so it is not held
    		// twice; the next line adds it back as the incoming child.
    		super.removeChild(fadingChild);
    		fadingChild = null;
    	}
    	
    	// attach child and start transition
    	super.addChild(child);
    	// Restarts even if a transition was already running, so an interrupted fade begins again
    	// from the current fading child.
    	transition.start();
    }
    
    /**
     * Keeps only one child, which fades out during the transition. */
    public void clearChildren() {
    	while (super.getChildCount() > 1) super.removeChild(0);
    	// The remaining child is marked fading but kept, so getNextChild() returns null and the
    	// transition fades to empty.
    	if (super.getChildCount() > 0) fadingChild = super.getChild(0);
    	transition.start();
    }
    
    /**
     * Get the next child to become visible.
     */
    public Element getNextChild() {
    	// The last child is the next one unless it is the fading one, which is the state
    	// clearChildren() leaves behind.
    	int index = super.getChildCount();
		if (index > 0) {
			Element child = super.getChild(index - 1);
			if (child != fadingChild) {
				return child;
			}
    	}
    	return null;
    }
    
    /**
     * Add child. No transition because no child will be
     * fading out. */
    public void setOnlyChild(Element child) {
    	// stop any running transition
    	transition.stop();
    	// Cleared before removal so no later update or render touches a child that is no longer
    	// attached.
    	fadingChild = null;
    	
    	// remove all children
    	super.removeAllChildren();
    	
    	// attach child
    	if (child != null) super.addChild(child);
    }

    @Override
    public final Element getElementAt(int x, int y) {
    	// While a transition runs, hit testing returns null for every point, so no child receives
    	// input.
    	if (!transition.isRunning()) {
    		return super.getElementAt(x, y);
    	} else {
    		// TODO: compute mapping based on transition; for now, disable everything during transition
    		return null;
    	}
    }    

    @Override
    public int getPreferredWidth() {
    	Element child = this.getNextChild();
		// During a transition the size is the largest of the view minimum and both children scaled
		// by their current factors, e.g. widths 100 and 80 at scale 0.5 and 1.0 give max(min, 50,
		// 80).
		if (transition.isRunning()) {
			// use max width
			int result = this.getView().getMinWidth();
			if (fadingChild != null && 
				fadingChild.getVisibility() != Visibility.INVISIBLE_GONE) {
				// The true argument selects the scale for the outgoing child; the call without it
				// is for the incoming child.
				int fadeW = (int) (fadingChild.getPreferredWidth() * transition.getScaleX(true));
				result = (result > fadeW) ? result : fadeW;
			}
			if (child != null &&
				child.getVisibility() != Visibility.INVISIBLE_GONE) {
				int childW = (int) (child.getPreferredWidth() * transition.getScaleX());
				result = (result > childW) ? result : childW;
			}
			return result;
		} else {
			// just current child if any
			if (child != null && 
				child.getVisibility() != Visibility.INVISIBLE_GONE) {
				int result = this.getView().getMinWidth();
				int childW = child.getPreferredWidth();
				return (result > childW) ? result : childW;
			} else {
				return this.getView().getMinWidth();
			}
		}
    }

    @Override
    public int getWidthForHeight(int h) {
    	Element child = this.getNextChild();
		// Same rule as getPreferredWidth(), using the height-constrained minimum and child widths.
		if (transition.isRunning()) {
			// use max width
			int result = this.getView().getMinWidth(h);
			if (fadingChild != null && 
				fadingChild.getVisibility() != Visibility.INVISIBLE_GONE) {
				int fadeW = (int) (fadingChild.getWidthForHeight(h) * transition.getScaleX(true));
				result = (result > fadeW) ? result : fadeW;
			}
			if (child != null &&
				child.getVisibility() != Visibility.INVISIBLE_GONE) {
				int childW = (int) (child.getWidthForHeight(h) * transition.getScaleX());
				result = (result > childW) ? result : childW;
			}
			return result;
		} else {
			// just current child if any
			if (child != null &&
				child.getVisibility() != Visibility.INVISIBLE_GONE) {
				int result = this.getView().getMinWidth(h);
				int childW = child.getWidthForHeight(h);
				return (result > childW) ? result : childW;
			} else {
				return this.getView().getMinWidth(h);
			}
		}
    }

    @Override
    public int getPreferredHeight() {
    	Element child = this.getNextChild();
		// Same rule as getPreferredWidth(), applied to heights with the Y scale.
		if (transition.isRunning()) {
			// use max height
			int result = this.getView().getMinHeight();
			if (fadingChild != null && 
				fadingChild.getVisibility() != Visibility.INVISIBLE_GONE) {
				int fadeH = (int) (fadingChild.getPreferredHeight() * transition.getScaleY(true));
				result = (result > fadeH) ? result : fadeH;
			}
			if (child != null &&
				child.getVisibility() != Visibility.INVISIBLE_GONE) {
				int childH = (int) (child.getPreferredHeight() * transition.getScaleY());
				result = (result > childH) ? result : childH;
			}
			return result;
		} else {
			// just current child if any
			if (child != null &&
				child.getVisibility() != Visibility.INVISIBLE_GONE) {
				int result = this.getView().getMinHeight();
				int childH = child.getPreferredHeight();
				return (result > childH) ? result : childH;
			} else {
				return this.getView().getMinHeight();
			}
		}
    }

    @Override
    public int getHeightForWidth(int w) {
    	Element child = this.getNextChild();
		// Same rule as getPreferredHeight(), with the width passed through to each child.
		if (transition.isRunning()) {
			// use max height
			int result = this.getView().getMinHeight(w);
			if (fadingChild != null && 
				fadingChild.getVisibility() != Visibility.INVISIBLE_GONE) {
				int fadeH = (int) (fadingChild.getHeightForWidth(w) * transition.getScaleY(true));
				result = (result > fadeH) ? result : fadeH;
			}
			if (child != null &&
				child.getVisibility() != Visibility.INVISIBLE_GONE) {
				int childH = (int) (child.getHeightForWidth(w) * transition.getScaleY());
				result = (result > childH) ? result : childH;
			}
			return result;
		} else {
			// just current child if any
			if (child != null &&
				child.getVisibility() != Visibility.INVISIBLE_GONE) {
				int result = this.getView().getMinHeight(w);
				int childH = child.getHeightForWidth(w);
				return (result > childH) ? result : childH;
			} else {
				return this.getView().getMinHeight(w);
			}
		}
    }

    @Override
    public void invalidateContent(Element child) {
    	// Any child change relayouts this whole element, since its size depends on both children.
    	invalidateLayout();
    }

    @Override
    public void doLayout(int w, int h) {
    	// set our own dimensions FIRST!
    	super.doLayout(w, h);

    	// do transition
    	Element child = this.getNextChild();
		// Bounds are divided by the scale so that, once the transition scales the render, each
		// child fills w by h; e.g. w 200 at scale 0.5 gives a 400 wide child. A scale of 0 gives
		// Infinity, which the int cast clamps to Integer.MAX_VALUE.
		if (transition.isRunning()) {
			// layout fading child + resize transitioning child
			if (fadingChild != null) {
				fadingChild.setBounds(0, 0,
						(int) (w / transition.getScaleX(true)), (int) (h / transition.getScaleY(true)));
			}
			if (child != null) {
				child.setBounds(0, 0,
						(int) (w / transition.getScaleX()), (int) (h / transition.getScaleY()));
			}
		} else {
			if (child != null) {
				child.setBounds(0, 0, w, h);
			}
		}
    }
    
    @Override
    public final void update(FrameTime lapsed) {
    	super.update(lapsed);
    	if (transition.isRunning()) {
    		// The returned flag asks for a relayout, applied after the completion handling below.
    		boolean alignable = transition.update(lapsed.getSeconds());
    		
    		// check transition completed
    		if (!transition.isRunning()) {
    			// remove fading child
    			if (fadingChild != null) {
    				super.removeChild(fadingChild);
    				fadingChild = null;
    			}
    			
    			// fire event
    			if (transitionListener != null) {
    				transitionListener.onChange(this.getNextChild() != null);
    			}
    		}
    		
    		// should align?
    		if (alignable) this.invalidateLayout();
    	} else {
    		// remove fading child
			if (fadingChild != null) {
				super.removeChild(fadingChild);
				fadingChild = null;
			}
    	}
    }

    @Override
    public void renderSelf(TimedSource surface) {
    	// we don't render anything for ourselves...
    	if (!transition.isRunning()) super.renderSelf(surface);
    }

    @Override
    public void renderChildren(TimedSource surface) {
    	// render up
    	if (!transition.isRunning()) {
    		super.renderChildren(surface);
    	} else {
    		// get surface window for transition
    		SurfaceWindow window = this.getSurfaceWindow();
			final int windowX = window.getX();
			final int windowY = window.getY();
			final int windowWidth = this.getWindowWidth();
			final int windowHeight = this.getWindowHeight();
			final int width = this.getWidth();
			final int height = this.getHeight();
			
			// render fading child
			if (fadingChild != null) {
    			transition.beginRender(surface, windowX, windowY, windowWidth, windowHeight, width, height, true);
    			// The children are drawn in place without a moving render, since beginRender has
    			// already set up the transition's position and scale.
    			fadingChild.renderSelf(surface); // no move!!
    			fadingChild.renderChildren(surface);
    			transition.endRender(surface, true);
    		}
			
			// render child
			Element child = this.getNextChild();
			if (child != null) {
    			transition.beginRender(surface, windowX, windowY, windowWidth, windowHeight, width, height);
    			child.renderSelf(surface); // no move!!
    			child.renderChildren(surface);
    			transition.endRender(surface);
    		}
    	}
    }

    @Override
    public ChildLayoutView asChildLayout() {
    	return this.getView();
    }
    
    @Override
    public CompositeScreen asLayout() {
    	return this.getView();
    }

}
