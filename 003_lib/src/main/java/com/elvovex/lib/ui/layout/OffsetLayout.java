/*
 * Wraps one child, reports a width of at least startOffset and a height of at least endOffset, and
 * lets the child fill its whole area. Each measuring method takes the largest of the offset, the
 * hit tester's own minimum and, when a child exists and is not INVISIBLE_GONE, the child's
 * matching size. The offsets only raise the reported size; setSize never subtracts them from the
 * child's bounds.
 */
package com.elvovex.lib.ui.layout;

import com.elvovex.lib.ui.toolkit.Toolkit;
import com.elvovex.lib.ui.toolkit.ToolkitHolder;
import com.elvovex.lib.base.gui.toolkit.design.HitTester;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.gui.container.SingleChildContainer;
import com.elvovex.lib.ui.styles.Visibility;
import com.elvovex.lib.math.MathUtil;

/**
 * Sizes itself to at least the given offsets and fills its content over its whole area.
 */
public class OffsetLayout extends SingleChildContainer {

	/** Minimum width and height. */
	private int startOffset; 
	private int endOffset; 
	
	
	/** Creates an OffsetLayout using platform toolkit. */
	public OffsetLayout() {
		// With zero offsets and no child, the reported size falls back to the hit tester's own
		// minimums.
		this(ToolkitHolder.getInstance().getHitTester(), null, 0, 0);
	}

	/** Creates an OffsetLayout with given hit tester and component. */
	public OffsetLayout(HitTester container, Component content) {
		this(container, content, 0, 0);
	}

	/** Creates an OffsetLayout with given hit tester, component and offsets. */
	public OffsetLayout(HitTester container, Component content, int startOffset, int endOffset) {
		super(container);
		this.startOffset = startOffset;
		this.endOffset = endOffset;
		// A null content leaves the layout empty, and measuring then uses only the offset and the
		// element minimum.
		if (content != null) {
			setChild(content);
		}
	}

	/** Gets the hit tester. */
	public HitTester getElement() {
		// setLayer below passes the toolkit's hit tester, matching the type this cast expects.
		return (HitTester)super.getContainer();
	}

	@Override
	public void setLayer(Toolkit toolkit) {
		setLayer(toolkit, toolkit.getHitTester());
	}

   public int getStartOffset() {
	return startOffset;
   }

   /**
    * Requests a repaint only when the value actually changes, so setting the same offset again
    * does nothing.
    */
   public void setStartOffset(int startOffset) {
	if (startOffset != this.startOffset) {
		this.startOffset = startOffset;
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
		// Only INVISIBLE_GONE drops the child from measuring; any other visibility still counts
		// its size.
		if (component != null && component.getVisibility() != Visibility.INVISIBLE_GONE) {
			// Example: startOffset 100, element minimum 40 and child preferred width 60 give 100;
			// a child preferring 150 gives 150.
			return MathUtil.max(startOffset, getElement().getMinWidth(), component.getPreferredWidth());
		} else {
			return MathUtil.max(startOffset, getElement().getMinWidth());
		}
	}

	@Override
	public int getWidthAt(int height) {
		Component component = getChildWidget();
		if (component != null && component.getVisibility() != Visibility.INVISIBLE_GONE) {
			// The height goes to the child unchanged, since setSize gives the child the full area.
			return MathUtil.max(startOffset, getElement().getMinWidth(height), component.getWidthAt(height));
		} else {
			return MathUtil.max(startOffset, getElement().getMinWidth(height));
		}
	}

	@Override
	public int getPreferredHeight() {
		Component component = getChildWidget();
		if (component != null && component.getVisibility() != Visibility.INVISIBLE_GONE) {
			// endOffset bounds heights the same way startOffset bounds widths.
			return MathUtil.max(endOffset, getElement().getMinHeight(), component.getPreferredHeight());
		} else {
			return MathUtil.max(endOffset, getElement().getMinHeight());
		}
	}

	@Override
	public int getHeightAt(int width) {
		Component component = getChildWidget();
		if (component != null && component.getVisibility() != Visibility.INVISIBLE_GONE) {
			return MathUtil.max(endOffset, getElement().getMinHeight(width), component.getHeightAt(width));
		} else {
			return MathUtil.max(endOffset, getElement().getMinHeight(width));
		}
	}

	@Override
	public void childRequestVisibility(Component component) {
		// Visibility decides whether the child is measured, so a change requests a repaint.
		requestRepaint();
	}

	@Override
	public void setSize(int width, int height) {
		super.setSize(width, height);
		Component component = getChildWidget();
		if (component != null) {
			// The child starts at the origin and takes the full size; the offsets are not
			// subtracted.
			component.setBounds(0, 0, width, height);
		}
	}

	}
