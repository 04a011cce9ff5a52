/*
 * Wraps a single child element and insets it by four independent margins. Every shorter
 * constructor passes through to the full constructor, supplying the toolkit's margin view and
 * either zero or uniform margins. Size queries add the margins to the child's size and return the
 * larger of that and the view's minimum. A missing child, or one whose visibility is
 * INVISIBLE_GONE, yields just the view minimum. Margin setters and child content changes call
 * invalidateLayout, and doLayout then places the child inside the margins after the wrapper's own
 * dimensions are set.
 */
package com.elvovex.lib.a.b.a.a.a.layout;

import com.elvovex.lib.base.gui.element.core.Element;
import com.elvovex.lib.base.gui.element.core.LayoutWrapper;
import com.elvovex.lib.base.gui.element.state.Visibility;
import com.elvovex.lib.demo.ElementVisitor;
import com.elvovex.lib.base.gui.theme.Toolkit2;
import com.elvovex.lib.demo.element.CompositeScreen;
import com.elvovex.lib.base.gui.theme.view.LayoutWrapperView;
import com.elvovex.lib.base.gui.theme.view.element.layout.MarginView;

/**
 * Adds margins around a child.
 */
public class MarginLayout2 extends LayoutWrapper {

	public MarginLayout2() {
		this(Toolkit2.get().getMarginView(), null, 0, 0, 0, 0);
	}

	public MarginLayout2(Element child) {
		this(Toolkit2.get().getMarginView(), child, 0, 0, 0, 0);
	}

	/**
	 * One value fills all four sides, so a margin of 8 gives 8 on the left, right, top and bottom.
	 */
	public MarginLayout2(Element child, int margin) {
		this(Toolkit2.get().getMarginView(), child, margin, margin, margin, margin);
	}

	public MarginLayout2(int leftMargin, int rightMargin, int topMargin, int bottomMargin) {
		this(Toolkit2.get().getMarginView(), null, leftMargin, rightMargin, topMargin, bottomMargin);
	}

	public MarginLayout2(Element child, int leftMargin, int rightMargin, int topMargin, int bottomMargin) {
		this(Toolkit2.get().getMarginView(), child, leftMargin, rightMargin, topMargin, bottomMargin);
	}

	public MarginLayout2(MarginView layout) {
		this(layout, null, 0, 0, 0, 0);
	}

	public MarginLayout2(MarginView layout, Element child) {
		this(layout, child, 0, 0, 0, 0);
	}

	public MarginLayout2(MarginView layout, Element child, int margin) {
		this(layout, child, margin, margin, margin, margin);
	}

	public MarginLayout2(MarginView layout, int leftMargin, int rightMargin, int topMargin, int bottomMargin) {
		this(layout, null, leftMargin, rightMargin, topMargin, bottomMargin);
	}

	/**
	 * A null child skips setChild and leaves the wrapper empty, so a child can be attached later
	 * through setChild.
	 */
	public MarginLayout2(MarginView layout, Element child, int leftMargin, int rightMargin, int topMargin, int bottomMargin) {
        super(layout);
        this.leftMargin = leftMargin;
        this.rightMargin = rightMargin;
        this.topMargin = topMargin;
        this.bottomMargin = bottomMargin;
        if (child != null) this.setChild(child);
	}
	
    private int leftMargin;
    private int rightMargin;
    private int topMargin;
    private int bottomMargin;

    /**
     * The cast relies on the base view being a MarginView, which is what every constructor
     * supplies.
     */
    public MarginView getView() {
        return (MarginView) super.asGenericLayout();
    }
    
    @Override
    public void accept(ElementVisitor visitor) {
        // Hands the visitor's own margin view to the inherited two-argument accept.
        accept(visitor, visitor.getMarginView());
    }
 
	public int getLeftMargin() {
		return leftMargin;
	}

	public void setLeftMargin(int leftMargin) {
		this.leftMargin = leftMargin;
		// Invalidating makes the next layout pass re-place the child with the new inset; the field
		// alone would leave the child at its old bounds.
		this.invalidateLayout();
	}

	public int getRightMargin() {
		return rightMargin;
	}

	public void setRightMargin(int rightMargin) {
		this.rightMargin = rightMargin;
		this.invalidateLayout();
	}

	public int getTopMargin() {
		return topMargin;
	}

	public void setTopMargin(int topMargin) {
		this.topMargin = topMargin;
		this.invalidateLayout();
	}

	public int getBottomMargin() {
		return bottomMargin;
	}

	public void setBottomMargin(int bottomMargin) {
		this.bottomMargin = bottomMargin;
		this.invalidateLayout();
	}

    @Override
    public Element getChild() {
    	return super.getChild();
    }
    
    @Override
    public void setChild(Element child) {
    	super.setChild(child);
    }

    @Override
	public int getPreferredWidth() {
    	Element child = this.getChild();
		if (child != null &&
			child.getVisibility() != Visibility.INVISIBLE_GONE) {
    		// Example: with a minimum width of 10, a child preferred width of 40 and margins of 5
    		// and 5, childW is 50 and 50 is returned; a minimum of 60 would win instead.
    		int result = this.getView().getMinWidth();
    		int childW = child.getPreferredWidth() + this.getLeftMargin() + this.getRightMargin();
    		return (result > childW) ? result : childW; 
    	} else {
			return this.getView().getMinWidth();
    	}
    }

    @Override
    public int getWidthForHeight(int h) {
    	Element child = this.getChild();
		if (child != null &&
			child.getVisibility() != Visibility.INVISIBLE_GONE) {
    		int result = this.getView().getMinWidth(h);
    		// The child is measured at the height left after the vertical margins: with h 100, top
    		// 10 and bottom 20 it is asked for its width at height 70.
    		int childW = child.getWidthForHeight(h - this.getTopMargin() - this.getBottomMargin())
    				+ this.getLeftMargin() + this.getRightMargin();
    		return (result > childW) ? result : childW; 
    	} else {
			return this.getView().getMinWidth(h);
    	}
    }

    @Override
    public int getPreferredHeight() {
    	Element child = this.getChild();
		if (child != null &&
			child.getVisibility() != Visibility.INVISIBLE_GONE) {
    		// Works like the width case, using the top and bottom margins and the view's minimum
    		// height.
    		int result = this.getView().getMinHeight();
    		int childH = child.getPreferredHeight() + this.getTopMargin() + this.getBottomMargin();
    		return (result > childH) ? result : childH; 
    	} else {
			return this.getView().getMinHeight();
    	}
    }

    @Override
    public int getHeightForWidth(int w) {
    	Element child = this.getChild();
		if (child != null && 
			child.getVisibility() != Visibility.INVISIBLE_GONE) {
    		int result = this.getView().getMinHeight(w);
    		// Example: w 200 with left 10 and right 30 asks the child for its height at width 160,
    		// then adds the top and bottom margins.
    		int childH = child.getHeightForWidth(w - this.getLeftMargin() - this.getRightMargin())
    				+ this.getTopMargin() + this.getBottomMargin();
    		return (result > childH) ? result : childH; 
    	} else {
			return this.getView().getMinHeight(w);
    	}
    }
       
    @Override
    public void invalidateContent(Element child) {
    	// The wrapper's size derives from its child's, so any change in the child's content
    	// re-runs this wrapper's layout.
    	invalidateLayout();
    }

    @Override
    public void doLayout(int w, int h) {
    	// set our own dimensions FIRST!
    	super.doLayout(w, h);
    	
    	Element child = this.getChild();
    	if (child != null) {
    		// Example: w 200, h 100, left 10, right 20, top 5, bottom 5 gives bounds at (10, 5)
    		// sized 170 by 90; unlike the size queries, this ignores the child's visibility.
    		child.setBounds(this.getLeftMargin(), this.getTopMargin(),
    				w - this.getLeftMargin() - this.getRightMargin(), 
    				h - this.getTopMargin() - this.getBottomMargin());
    	}
    }

    @Override
    public LayoutWrapperView asGenericLayout() {
        // Both view accessors return the same MarginView that getView casts.
        return getView();
    }
    
    @Override
    public CompositeScreen asLayout() {
        return getView();
    }
    
}
