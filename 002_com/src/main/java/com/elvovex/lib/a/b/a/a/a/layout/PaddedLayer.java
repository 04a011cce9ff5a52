/*
 * Base for elements whose size is the size of their PaddedContainer design, raised to minWidth and
 * minHeight. Subclasses supply the design and override getChild to return it as a narrower type.
 * Each size query here goes through getChild, so those overrides decide which design is measured.
 */
package com.elvovex.lib.a.b.a.a.a.layout;

import com.elvovex.lib.ui.kit.element.core.SimpleElement;
import com.elvovex.lib.ui.kit.design.core.panel.layout.PaddedContainer;
import com.elvovex.lib.demo.element.HitTestable;

/**
 * An element that makes its size at least a minimum width and height on top of the size of its design.
 */
public abstract class PaddedLayer extends SimpleElement {

	/**
	 * Both 0 unless given; every setter call invalidates, even with an unchanged value.
	 */
	private int minWidth;
	private int minHeight;
	
	@SuppressWarnings("exports")
	public PaddedLayer(PaddedContainer container) {
		this(container, 0, 0);
	}

	@SuppressWarnings("exports")
	public PaddedLayer(PaddedContainer container, int minWidth, int minHeight) {
		super(container);
		this.setMinWidth(minWidth);
		this.setMinHeight(minHeight);
	}

	@SuppressWarnings("exports")
	public PaddedContainer getChild() {
		return (PaddedContainer)super.asHitTestable();
	}

	public void setMinWidth(int minWidth) {
		this.minWidth = minWidth;
		invalidate();
	}
	
	public void setMinHeight(int minHeight) {
		this.minHeight = minHeight;
		invalidate();
	}
	
	@Override
	public int getPreferredWidth() {
		// Example: a design width of 30 with minWidth 50 gives 50, while a design width of 80
		// gives 80.
		int tw = getChild().getWidth();
		return ((tw>minWidth) ? tw : minWidth);
	}
	
	@Override
	public int getHeightForWidth(int width) {
		int th = getChild().getHeight(width);
		return ((th>minHeight) ? th : minHeight);
	}
	
	@Override
	public int getPreferredHeight() {
		int th = getChild().getHeight();
		return ((th>minHeight) ? th : minHeight);
	}
	
	@Override
	public int getWidthForHeight(int height) {
		int tw = getChild().getWidth(height);
		return ((tw>minWidth) ? tw : minWidth);
	}
	
	@SuppressWarnings("exports")
	@Override
	public HitTestable asHitTestable() {
		return getChild();
	}
}
