package com.elvovex.lib.scroll;

import com.elvovex.lib.ui.toolkit.CompositeModel;
import com.elvovex.lib.ui.toolkit.RichModel;
import com.elvovex.lib.ui.toolkit.Toolkit;
import com.elvovex.lib.ui.toolkit.ToolkitHolder;
import com.elvovex.lib.core.ui.toolkit.spi.state.Padding;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.gui.container.SingleChildContainer;
import com.elvovex.lib.ui.styles.Visibility;
import com.elvovex.lib.math.MathUtil;

/**
 * This is a lightweight GUI component (not visible) that holds X amount of padding on all sides (top, left, bottom,
 * right).
 */
public class PaddedBox extends SingleChildContainer {
	
	/**
	 * Creates a new empty padded box with default accessibility profile (default color and formatting).
	 */
	public PaddedBox() {
		// Uses the accessibility profile of the current toolkit as the padding state, so the
		// holder must be set up before this constructor runs.
		this(ToolkitHolder.getInstance().getAccessibility());
	}

	/**
	 * Creates a new empty padded box based on the given padding content (color and formatting).
	 */
	public PaddedBox(Padding state) {
		this(state, null);
	}

	/**
	 * Creates a new padded box based on the given padding content (color and formatting) and child.
	 */
	public PaddedBox(Padding state, Component child) {
		// The state is handed to the container first; the child is only attached afterwards, and a
		// null child leaves the box empty.
		super(state);
		if (child != null) {
			setChild(child);
		}
	}

	/**
	 * Returns the rich padding content.
	 */
	public Padding getContent() {
		// The cast holds because every constructor passes a Padding state to the container.
		return (Padding) super.getContainer();
	}

	@Override
	public void setLayer(Toolkit toolkit) {
		// Swaps in the accessibility profile of the given toolkit, matching the default used by
		// the no-argument constructor.
		setLayer(toolkit, toolkit.getAccessibility());
	}

	@Override
	public Component getChildWidget() {
		return super.getChildWidget();
	}

	@Override
	public void setChild(Component child) {
		super.setChild(child);
	}

	@Override
	public int getPreferredWidth() {
		// check child..
		Component child = getChildWidget(); 
		// A missing child or one marked INVISIBLE_GONE takes no room, so only the content minimum
		// counts.
		if ((child == null) || (child.getVisibility() == Visibility.INVISIBLE_GONE)) {
			return getContent().getMinWidth();
		} else {
			// The result never falls below the content minimum width; the child's preferred width
			// is grown by the top and left insets.
			return MathUtil.max(getContent().getMinWidth(), child.getPreferredWidth() + getContent().getTop() + getContent().getLeft());
		}
	}

	@Override
	public int getWidthAt(int height) {
		// check child..
		Component child = getChildWidget(); 
		if ((child == null) || (child.getVisibility() == Visibility.INVISIBLE_GONE)) {
			return getContent().getMinWidth(height);
		} else {
			// The child is asked for the height left after the bottom and right insets are taken
			// off, and the top and left insets are added back to its width.
			return MathUtil.max(getContent().getMinWidth(height), child.getWidthAt(height - getContent().getBottom() - getContent().getRight()) + getContent().getTop() + getContent().getLeft());
		}
	}

	@Override
	public int getPreferredHeight() {
		// check child..
		Component child = getChildWidget(); 
		if ((child == null) || (child.getVisibility() == Visibility.INVISIBLE_GONE)) {
			return getContent().getMinHeight();
		} else {
			// Adds the bottom and right insets to the child's preferred height, with the content
			// minimum height as the floor.
			return MathUtil.max(getContent().getMinHeight(), child.getPreferredHeight() + getContent().getBottom() + getContent().getRight());
		}
	}

	@Override
	public int getHeightAt(int width) {
		// check child..
		Component child = getChildWidget(); 
		if ((child == null) || (child.getVisibility() == Visibility.INVISIBLE_GONE)) {
			return getContent().getMinHeight(width);
		} else {
			// Width given to the child is reduced by the top and left insets; for example, width
			// 100 with top 4 and left 6 asks the child at 90.
			return MathUtil.max(getContent().getMinHeight(width), child.getHeightAt(width - getContent().getTop() - getContent().getLeft()) + getContent().getBottom() + getContent().getRight());
		}
	}

	@Override
	public void childRequestVisibility(Component child) {
		requestRepaint();
	}
	
	@Override
	public void setSize(int width, int height) {
		// Bounds of this box are set by the superclass before the child is placed inside them.
		super.setSize(width, height);
		
		// check child..
		Component child = getChildWidget(); 
		if (child != null) {
			// set child to occupy everything..
			int leftOffset = getContent().getTop();
			int rightOffset = getContent().getLeft();
			int topOffset = getContent().getBottom();
			// The child is placed even when INVISIBLE_GONE; the width and height go negative if
			// the insets add up to more than the box.
			child.setBounds(leftOffset, topOffset, width - leftOffset - rightOffset, height - topOffset - getContent().getRight());
		}
	}

	@Override
	public RichModel getContainer() {
		return getContent();
	}
	
	@Override
	public CompositeModel getLayer() {
		return getContent();
	}

}
