package com.elvovex.lib.ui.layout;

import com.elvovex.lib.ui.toolkit.Toolkit;
import com.elvovex.lib.ui.toolkit.ToolkitHolder;
import com.elvovex.lib.base.gui.toolkit.design.Scroller;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.gui.container.SingleChildContainer;
import com.elvovex.lib.ui.styles.Visibility;
import com.elvovex.lib.math.MathUtil;

/**
 * Surrounds its content with left, right, top and bottom margins.
 */
public class BoxMarginLayout extends SingleChildContainer {

	/** Margins */
	private int leftMargin; 
	private int rightMargin; 
	private int topMargin; 
	private int bottomMargin; 
	
	
	/** Creates a BoxMarginLayout using platform toolkit. */
	public BoxMarginLayout() {
		this(ToolkitHolder.getInstance().getScroller(), null, 0, 0, 0, 0);
	}

	/** Creates a BoxMarginLayout using platform toolkit with given component. */
	public BoxMarginLayout(Component content, int margin) {
		// One margin value is used for all four sides.
		this(ToolkitHolder.getInstance().getScroller(), content, margin, margin, margin, margin);
	}

	/** Creates a BoxMarginLayout using platform toolkit with given component and margins. */
	public BoxMarginLayout(Component content, int leftMargin, int rightMargin, int topMargin, int bottomMargin) {
		this(ToolkitHolder.getInstance().getScroller(), content, leftMargin, rightMargin, topMargin, bottomMargin);
	}

	/** Creates a BoxMarginLayout with given container. */
	public BoxMarginLayout(Scroller container) {
		this(container, null, 0, 0, 0, 0); 
	}

	/** Creates a BoxMarginLayout with given container and component. */
	public BoxMarginLayout(Scroller container, Component content) {
		this(container, content, 0, 0, 0, 0); 
	}

	/** Creates a BoxMarginLayout with given container and component with given margin. */
	public BoxMarginLayout(Scroller container, Component content, int margin) {
		this(container, content, margin, margin, margin, margin);
	}

	/** Creates a BoxMarginLayout with given container and margins. */
	public BoxMarginLayout(Scroller container, int leftMargin, int rightMargin, int topMargin, int bottomMargin) {
		this(container, null, leftMargin, rightMargin, topMargin, bottomMargin);
	}

	/** Creates a BoxMarginLayout with given container, component and margins. */
	public BoxMarginLayout(Scroller container, Component content, int leftMargin, int rightMargin, int topMargin, int bottomMargin) {
		super(container);
		this.leftMargin = leftMargin;
		this.rightMargin = rightMargin;
		this.topMargin = topMargin;
		this.bottomMargin = bottomMargin;
		if (content != null) {
			setChild(content);
		}
	}

	/** Gets the container. */
	public Scroller getElement() {
		return (Scroller)super.getContainer();
	}

	@Override
	public void setLayer(Toolkit toolkit) {
		setLayer(toolkit, toolkit.getScroller());
	}

	/** Gets the margin. */
	public int getLeftMargin() {
		return leftMargin;
	}
	
	/** Sets the margin. */
	public void setLeftMargin(int leftMargin) {
		// Repaints only when the value actually changes.
		if (leftMargin != this.leftMargin) {
			this.leftMargin = leftMargin;
			requestRepaint();
		}
	}
	
	/** Gets the margin. */
	public int getRightMargin() {
		return rightMargin;
	}
	
	/** Sets the margin. */
	public void setRightMargin(int rightMargin) {
		if (rightMargin != this.rightMargin) {
			this.rightMargin = rightMargin;
			requestRepaint();
		}
	}
	
	/** Gets the margin. */
	public int getTopMargin() {
		return topMargin;
	}
	
	/** Sets the margin. */
	public void setTopMargin(int topMargin) {
		if (topMargin != this.topMargin) {
			this.topMargin = topMargin;
			requestRepaint();
		}
	}
	
	/** Gets the margin. */
	public int getBottomMargin() {
		return bottomMargin;
	}
	
	/** Sets the margin. */
	public void setBottomMargin(int bottomMargin) {
		if (bottomMargin != this.bottomMargin) {
			this.bottomMargin = bottomMargin;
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
			// Margins are added to the child's preferred width; the element minimum still wins
			// when larger.
			return MathUtil.max(getElement().getMinWidth(), component.getPreferredWidth() + leftMargin + rightMargin);
		} else {
			// With no visible child the margins are not counted, only the element minimum.
			return getElement().getMinWidth();
		}
	}

	@Override
	public int getWidthAt(int height) {
		Component component = getChildWidget();
		if (component != null && component.getVisibility() != Visibility.INVISIBLE_GONE) {
			// The height handed to the child excludes the top and bottom margins, and the left and
			// right margins are added back to its width. Example: height 100, margins 10/10 top
			// and bottom, 5/5 sides: child asked at 80, result is its width plus 10.
			return MathUtil.max(getElement().getMinWidth(height), component.getWidthAt(height - topMargin - bottomMargin) + leftMargin + rightMargin);
		} else {
			return getElement().getMinWidth(height);
		}
	}

	@Override
	public int getPreferredHeight() {
		Component component = getChildWidget();
		if (component != null && component.getVisibility() != Visibility.INVISIBLE_GONE) {
			return MathUtil.max(getElement().getMinHeight(), component.getPreferredHeight() + topMargin + bottomMargin);
		} else {
			return getElement().getMinHeight();
		}
	}

	@Override
	public int getHeightAt(int width) {
		Component component = getChildWidget();
		if (component != null && component.getVisibility() != Visibility.INVISIBLE_GONE) {
			// Width excludes the side margins before asking the child for its height; large
			// margins can make the value passed in negative.
			return MathUtil.max(getElement().getMinHeight(width), component.getHeightAt(width - leftMargin - rightMargin) + topMargin + bottomMargin);
		} else {
			return getElement().getMinHeight(width);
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
			// The child is placed inside the margins; if the margins exceed the area the width or
			// height passed becomes negative.
			component.setBounds(leftMargin, topMargin, width - leftMargin - rightMargin, height - topMargin - bottomMargin);
		}
	}

	}
