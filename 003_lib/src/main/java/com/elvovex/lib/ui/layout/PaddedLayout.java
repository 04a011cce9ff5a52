/*
 * Wraps one child and caps its reported size: margin limits the width and padding limits the
 * height. Each measurement asks the child for one dimension, then for the other dimension it would
 * have at that size, clamps that by the opposite cap and asks again, so a capped height changes
 * the width that is reported and the reverse. The own cap is applied last, and the element's
 * minimum can still raise the result. setSize gives the child the full area, so the caps act on
 * measuring only.
 */
package com.elvovex.lib.ui.layout;

import com.elvovex.lib.ui.toolkit.Toolkit;
import com.elvovex.lib.ui.toolkit.ToolkitHolder;
import com.elvovex.lib.base.gui.toolkit.design.LayoutPolicy;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.gui.container.SingleChildContainer;
import com.elvovex.lib.ui.styles.Visibility;
import com.elvovex.lib.math.MathUtil;

/**
 * Limits the size its content may take: margin caps the width, padding caps the height.
 */
public class PaddedLayout extends SingleChildContainer {

	/** Size limits. */
	private int margin; 
	private int padding; 
	
	
	/** Creates a PaddedLayout using platform toolkit. */
	public PaddedLayout() {
		// Integer.MAX_VALUE caps never win a min() comparison, so by default neither width nor
		// height is limited.
		this(ToolkitHolder.getInstance().getLayoutPolicy(), null, Integer.MAX_VALUE, Integer.MAX_VALUE);
	}

	/** Creates a PaddedLayout with given layout policy. */
	public PaddedLayout(LayoutPolicy container) {
		this(container, null, Integer.MAX_VALUE, Integer.MAX_VALUE);
	}

	/** Creates a PaddedLayout with given layout policy and margin. */
	public PaddedLayout(LayoutPolicy container, int margin) {
		// Limits only the width; the height stays uncapped.
		this(container, null, margin, Integer.MAX_VALUE);
	}

	/** Creates a PaddedLayout with given layout policy, component, margin and padding. */
	public PaddedLayout(LayoutPolicy container, Component content, int margin, int padding) {
		super(container);
		this.margin = margin;
		this.padding = padding;
		if (content != null) {
			setChild(content);
		}
	}

	/** Gets the layout policy. */
	public LayoutPolicy getElement() {
		return (LayoutPolicy)super.getContainer();
	}

	@Override
	public void setLayer(Toolkit toolkit) {
		setLayer(toolkit, toolkit.getLayoutPolicy());
	}

   /**
    * Each cap requests a repaint only when its value really changes.
    */
   public void setMargin(int margin) {
	if (margin != this.margin) {
		this.margin = margin;
		requestRepaint();
	}
   }

   public void updatePadding(int padding) {
	if (padding != this.padding) {
		this.padding = padding;
		requestRepaint();
	}
   }

	/** Gets the component. */
	@Override
	public Component getChildWidget() {
		return super.getChildWidget();
	}
	
	/** Sets the component. */
	@Override
	public void setChild(Component content) {
		super.setChild(content);
	}
	
	@Override
	public int getPreferredWidth() {
		Component component = getChildWidget();
		if (component != null && component.getVisibility() != Visibility.INVISIBLE_GONE) {
			int prefWidth = component.getPreferredWidth();
			// widthAtPad holds the child's height at its preferred width; it is clamped by padding
			// and fed back to get a width.
			int widthAtPad = component.getHeightAt(prefWidth);
			// Example: preferred width 200, height there 50, padding 30; if the child's width at
			// height 30 is 300, min(200, 300) gives 200, margin 150 cuts it to 150, and an element
			// minimum of 20 leaves 150.
			return MathUtil.max(getElement().getMinWidth(), MathUtil.min(margin, MathUtil.min(prefWidth, component.getWidthAt(MathUtil.min(padding, widthAtPad)))));
		} else {
			// min(margin, 0) is 0 for any non-negative margin, so without a visible child the
			// element minimum decides.
			return MathUtil.max(getElement().getMinWidth(), MathUtil.min(margin, 0));
		}
	}

	@Override
	public int getWidthAt(int height) {
		Component component = getChildWidget();
		if (component != null && component.getVisibility() != Visibility.INVISIBLE_GONE) {
			// Same chain as getPreferredWidth, but starting from the child's width at the given
			// height instead of its preferred width.
			int widthAtHeight = component.getWidthAt(height);
			int widthAtPad = component.getHeightAt(widthAtHeight);
			return MathUtil.max(getElement().getMinWidth(height), MathUtil.min(margin, MathUtil.min(widthAtHeight, component.getWidthAt(MathUtil.min(padding, widthAtPad)))));
		} else {
			return MathUtil.max(getElement().getMinWidth(height), MathUtil.min(margin, 0));
		}
	}

	@Override
	public int getPreferredHeight() {
		Component component = getChildWidget();
		if (component != null && component.getVisibility() != Visibility.INVISIBLE_GONE) {
			int prefHeight = component.getPreferredHeight();
			// Mirror of the width chain: the child's width at its preferred height is clamped by
			// margin, and the child's height at that width is then capped by padding.
			int heightAtPad = component.getWidthAt(prefHeight);
			return MathUtil.max(getElement().getMinHeight(), MathUtil.min(padding, MathUtil.min(prefHeight, component.getHeightAt(MathUtil.min(margin, heightAtPad)))));
		} else {
			return MathUtil.max(getElement().getMinHeight(), MathUtil.min(padding, 0));
		}
	}

	@Override
	public int getHeightAt(int width) {
		Component component = getChildWidget();
		if (component != null && component.getVisibility() != Visibility.INVISIBLE_GONE) {
			// Starts from the child's height at the given width; the rest matches
			// getPreferredHeight.
			int heightAtWidth = component.getHeightAt(width);
			int heightAtPad = component.getWidthAt(heightAtWidth);
			return MathUtil.max(getElement().getMinHeight(width), MathUtil.min(padding, MathUtil.min(heightAtWidth, component.getHeightAt(MathUtil.min(margin, heightAtPad)))));
		} else {
			return MathUtil.max(getElement().getMinHeight(width), MathUtil.min(padding, 0));
		}
	}

	@Override
	public void childRequestVisibility(Component component) {
		requestRepaint();
	}

	@Override
	public void setSize(int width, int height) {
		super.setSize(width, height);
		Component component = getChildWidget();
		if (component != null) {
			// The child fills the whole area; the caps shape only the reported size, not
			// placement.
			component.setBounds(0, 0, width, height);
		}
	}

	}
