package com.elvovex.lib.scroll;

import com.elvovex.lib.boot.input.Gesture;
import com.elvovex.lib.ui.toolkit.CompositeModel;
import com.elvovex.lib.ui.toolkit.RichModel;
import com.elvovex.lib.core.gui.style.content.box.FrameState;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.gui.container.SingleChildContainer;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.ui.styles.Visibility;
import com.elvovex.lib.math.MathUtil;

/**
 * This is a lightweight GUI component (not visible) that holds X amount of padding on all sides (top, left, bottom,
 * right).
 */
public abstract class FramedBox extends SingleChildContainer {
	
	/**
	 * Creates a new empty cell based on the given frame content (color and formatting).
	 */
	protected FramedBox(FrameState state) {
		this(state, null);
	}

	/**
	 * Creates a new padded box based on the given padding content (color and formatting) and child.
	 */
	protected FramedBox(FrameState state, Component child) {
		// The state goes to the container before the optional child is attached.
		super(state);
		if (child != null) {
			setChild(child);
		}
	}

	/**
	 * Returns the rich padding content.
	 */
	public FrameState getContent() {
		// The cast holds because every constructor passes a FrameState.
		return (FrameState) super.getContainer();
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
		// A missing child or one marked INVISIBLE_GONE falls back to the frame minimum.
		if ((child == null) || (child.getVisibility() == Visibility.INVISIBLE_GONE)) {
			return getContent().getMinWidth();
		} else {
			// Adds the top and left insets to the child width, with the frame minimum width as the
			// floor.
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
			// The child is asked at the height less the bottom and right insets, and its width is
			// then grown by the top and left insets.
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
			// Adds the bottom and right insets to the child height, with the frame minimum height
			// as the floor.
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
			// For example, width 100 with top 4 and left 6 asks the child for its height at 90.
			return MathUtil.max(getContent().getMinHeight(width), child.getHeightAt(width - getContent().getTop() - getContent().getLeft()) + getContent().getBottom() + getContent().getRight());
		}
	}

	@Override
	public boolean handleMouse(boolean primary, boolean secondary, int x, int y, Gesture gesture) {
		// trap..
		return getState() != Enablement.DISABLED;
	}

	@Override
	public boolean handleScroll(int button, boolean shift, float amount, int x, int y, Gesture gesture) {
		// trap..
		return getState() != Enablement.DISABLED;
	}

	@Override
	public void childRequestVisibility(Component child) {
		requestRepaint();
	}
	
	@Override
	public void setSize(int width, int height) {
		super.setSize(width, height);
		
		// check child..
		Component child = getChildWidget(); 
		if (child != null) {
			// set child to occupy everything..
			child.setBounds(getContent().getTop(), getContent().getBottom(), width - getContent().getTop() - getContent().getLeft(), height - getContent().getBottom() - getContent().getRight());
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
