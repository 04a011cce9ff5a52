/*
 * Wraps an element in a layout that reports at least a fixed minimum width and height. Each size
 * query returns the larger of the stored minimum and the wrapped SizeContent's answer. Changing
 * the minimum with setWidth or setHeight calls invalidateLayout. A content change only sets the
 * dirty flag, and the next applyBounds then stretches the content over this layout's own bounds.
 * doLayout always gives the content the full area it is handed.
 */
package com.elvovex.lib.a.b.a.a.a.layout;

import com.elvovex.lib.demo.ElementVisitor;
import com.elvovex.lib.base.gui.style.Toolkit2;
import com.elvovex.lib.demo.element.CompositeScreen;
import com.elvovex.lib.demo.element.ScreenGroup;
import com.elvovex.lib.base.gui.style.design.element.wrap.SizeContent;
import com.elvovex.lib.base.gui.widget.element.Element;
import com.elvovex.lib.base.gui.widget.element.LayoutWrapper;
import com.elvovex.lib.boot.screenshot.TimeSource;

/**
 * A fixed size layout (or the max of both, the wrapped layout and the minimum) 
 * around content.
 */
public class FixedSizeLayout extends LayoutWrapper {
	
	private int width;
	private int height;
	/**
	 * Starts true so the first applyBounds sizes the content even if invalidateContent was never
	 * called.
	 */
	private boolean dirty = true;
	
	public FixedSizeLayout() {
		this(Toolkit2.getInstance().getSizeContent(), null, 0, 0);
	}
	
	public FixedSizeLayout(int width, int height) {
		this(Toolkit2.getInstance().getSizeContent(), null, width, height);
	}
	
	public FixedSizeLayout(Element content) {
		this(Toolkit2.getInstance().getSizeContent(), content);
	}
	
	public FixedSizeLayout(Element content, int width, int height) {
		this(Toolkit2.getInstance().getSizeContent(), content, width, height);
	}
	
	public FixedSizeLayout(SizeContent sizeLayout, Element element) {
		this(sizeLayout, element, 0, 0);
	}

	public FixedSizeLayout(SizeContent sizeLayout, Element element, int width, int height) {
		// The wrapped layout is handed to the superclass and read back through getWrapped.
		super(sizeLayout);
		this.width = width;
		this.height = height;
		// A null element leaves the content unset, so later bounds updates skip it.
		if (element != null) {
			setContent(element);
		}
	}
	
	public SizeContent getWrapped() {
		// Calls the superclass method directly, because this class's asGenericLayout delegates
		// back here and would recurse.
		return (SizeContent) super.asGenericLayout();
	}

	@Override
	public void applyPlacement(ElementVisitor visitor) {
		applyDesign(visitor, visitor.getSizeContent());
	}
	
	/**
	 * Sets the width of the layout (or, if higher, the wrapped layout's width).
	 */
	public void setWidth(int width) {
		// Setting an equal value does not call invalidateLayout.
		if (width != this.width) {
			this.width = width;
			invalidateLayout();
		}
	}
	
	/**
	 * Sets the height of the layout (or, if higher, the wrapped layout's height).
	 */
	public void setHeight(int height) {
		if (height != this.height) {
			this.height = height;
			invalidateLayout();
		}
	}

	@Override
	public Element getContent() {
		return super.getContent();
	}

	@Override
	public void setContent(Element element) {
		super.setContent(element);
	}

	@Override
	public int getPreferredWidth() {
		int minWidth = width;
		int wrappedWidth = getWrapped().getPreferredWidth();
		// With a minimum of 100, a wrapped width of 80 yields 100 and one of 120 yields 120. The
		// default minimum of 0 lets any non-negative wrapped width through.
		return (wrappedWidth > minWidth) ? wrappedWidth : minWidth;
	}

	@Override
	public int getHeightForWidth(int width) {
		int minHeight = this.height;
		int wrappedHeight = getWrapped().getHeightForWidth(width);
		return (wrappedHeight > minHeight) ? wrappedHeight : minHeight;
	}

	@Override
	public int getPreferredHeight() {
		int minHeight = height;
		int wrappedHeight = getWrapped().getPreferredHeight();
		return (wrappedHeight > minHeight) ? wrappedHeight : minHeight;
	}

	@Override
	public int getWidthForHeight(int height) {
		int minWidth = this.width;
		int wrappedWidth = getWrapped().getWidthForHeight(height);
		return (wrappedWidth > minWidth) ? wrappedWidth : minWidth;
	}
	
	@Override
	public void invalidateContent(Element element) {
		// Content is resized only on the next applyBounds, not here.
		dirty = true;
	}
	
	@Override
	public void doLayout(int width, int height) {
		super.doLayout(width, height);
		Element content = getContent();
		if (content != null) {
			// The content fills the whole given area, starting at the origin.
			content.setBounds(0, 0, width, height);
		}
	}
	
	@Override
	public void applyBounds(TimeSource timeSource) {
		super.applyBounds(timeSource);
		
		// update?
		if (dirty) {
			Element content = getContent();
			if (content != null) {
				// Reads this layout's size after super.applyBounds has run.
				content.setBounds(0, 0, getWidth(), getHeight());
			}
			dirty = false;
		}
	}

	@Override
	public ScreenGroup asGenericLayout() {
		return getWrapped();
	}

	@Override
	public CompositeScreen asLayout() {
		return getWrapped();
	}

}
