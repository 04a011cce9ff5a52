/*
 * Element that takes its layout size from a primary Size object and keeps an optional secondary
 * Size attached alongside it. Sizes are attached only while the element is active: setActive
 * attaches or detaches both, and the setters move attachment from the old size to the new one when
 * replaced while active. Each update polls the primary size and invalidates layout when its width
 * or height differs from the cached values. Setting the primary size also refreshes those cached
 * values.
 */
package com.elvovex.lib.a.b.a.a.a.layout;

import com.elvovex.lib.base.gui.element.core.BasicElement;
import com.elvovex.lib.demo.ElementVisitor;
import com.elvovex.lib.base.gui.theme.Toolkit2;
import com.elvovex.lib.demo.element.HitTestable;
import com.elvovex.lib.base.gui.theme.view.element.layout.SizedView;
import com.elvovex.lib.base.util.size.Size;
import com.elvovex.lib.boot.platform.graphics.FrameTime;

/**
 * Layout element whose size follows a primary and an optional
 * secondary size. 
 */
public class SizedLayout extends BasicElement {
 
	private Size primarySize;
	private Size secondarySize;
	/**
	 * These hold the last primary dimensions that were seen; update compares against them to
	 * detect a change.
	 */
	private int cachedWidth;
	private int cachedHeight;
	/**
	 * Mirrors the flag passed to setActive so the setters know whether to move attachment between
	 * sizes.
	 */
	private boolean active = false;

    public SizedLayout() {
    	this(Toolkit2.get().getSizedView());
    }
    
    public SizedLayout(Size primarySize) {
    	this(Toolkit2.get().getSizedView(), primarySize, null);
    }
    
    public SizedLayout(SizedView view) {
    	this(view, null, null);
    }

    public SizedLayout(SizedView view, Size primarySize) {
    	this(view, primarySize, null);
    }
    
    public SizedLayout(SizedView view, Size primarySize, Size secondarySize) {
        super(view);
        
        // set size
        setPrimarySize(primarySize);
        setSecondarySize(secondarySize);
    }

    public SizedView getFrame() {
        return (SizedView) super.asHitTestable();
    }
    
    @Override
    public void accept(ElementVisitor visitor) {
    	// Only swaps in the visitor's sized view.
    	setView(visitor.getSizedView());
    }

    /**
	 * Returns the primary size.
	 */
	public Size getPrimarySize() {
		return primarySize;
	}

	/**
	 * Sets the primary size and re-aligns.
	 */
	public void setPrimarySize(Size primarySize) {
		// detach old size if attached
		if (active) {
			// While active, the outgoing size is detached and the incoming one attached. While
			// inactive, nothing is attached here; setActive attaches the current sizes later.
			if (this.primarySize != null) this.primarySize.detach();
			if (primarySize != null) primarySize.attach();
		}
		this.primarySize = primarySize;
		
		// set up and re-align
		if (primarySize != null) {
			// Refreshing the cache here stops the next update from seeing a change and
			// invalidating a second time. A null size leaves the old cached values in place.
			this.cachedWidth = primarySize.getWidth();
			this.cachedHeight = primarySize.getHeight();
		}
		this.invalidateLayout();
	}

	/**
	 * Returns the secondary size. Can be <code>null</code>. 
	 */
	public Size getSecondarySize() {
		return secondarySize;
	}

	/**
	 * Sets the secondary size. Can be <code>null</code>. 
	 */
	public void setSecondarySize(Size secondarySize) {
		// detach old size if attached
		if (active) {
			// Moves attachment the same way as the primary setter.
			if (this.secondarySize != null) this.secondarySize.detach();
			if (secondarySize != null) secondarySize.attach();
		}
		// Unlike the primary setter, this neither invalidates layout nor touches the cached
		// dimensions.
		this.secondarySize = secondarySize;
	}
	
    @Override
    public void setActive(boolean active) {
    	super.setActive(active);
    	this.active = active;
    	if (this.primarySize != null) {
    		if (active) this.primarySize.attach();
    		else this.primarySize.detach();
    	}
    	if (this.secondarySize != null) {
    		if (active) this.secondarySize.attach();
    		else this.secondarySize.detach();
    	}
    }
    
    @Override
    public void update(FrameTime lapsed) {
    	super.update(lapsed);
    	
    	// check size changed
    	if (primarySize != null) {
    		int width = primarySize.getWidth();
    		int height = primarySize.getHeight();
    		// Example: with a cache of 100 by 50 and the size now reporting 120 by 50, the cache
    		// becomes 120 by 50 and layout is invalidated once; later frames with the same size do
    		// nothing.
    		if (width != cachedWidth || height != cachedHeight) {
    			cachedWidth = width;
    			cachedHeight = height;
    			this.invalidateLayout();
    		}
    	}
    }  
    
    @Override
    public HitTestable asHitTestable() {
    	return this.getFrame();
    }
    
}
