package com.elvovex.lib.layout.widget.control.panel;

import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;

/**
 * Two-column panel: the left and the right column stand side by side when the panel is at least as
 * wide as its threshold (split), and the left column above the right one otherwise.
 */
public class SplitPanel extends WeightedLinearLayout {

	private final SplitThreshold threshold;

	private final WeightedLinearLayout left;
	private final WeightedLinearLayout right;

	/**
	 * Everything added, in the order it was added.
	 */
	private final ObjectList items;

	public SplitPanel(int capacity, SplitThreshold threshold) {
		super(Orientation.VERTICAL, 2);
		this.threshold = threshold;
		this.items = new ObjectList(capacity);
		left = UiFactory.newVerticalStripSized(capacity);
		right = UiFactory.newVerticalStripSized(capacity);
		addWeighted(left);
		addWeighted(right);
	}

	/**
	 * Adds a component at the bottom of the left column (the top part when not split); weighted
	 * components share the free space of their column.
	 */
	public void addLeft(Component component, boolean weighted) {
		left.addChild(component, weighted);
		items.add(component);
	}

	/**
	 * Adds a component at the bottom of the left column at its preferred size.
	 */
	public void addLeft(Component component) {
		addLeft(component, false);
	}

	/**
	 * Adds a component at the bottom of the right column (the bottom part when not split).
	 */
	public void addRight(Component component, boolean weighted) {
		right.addChild(component, weighted);
		items.add(component);
	}

	/**
	 * Adds a component at the bottom of the right column at its preferred size.
	 */
	public void addRight(Component component) {
		addRight(component, false);
	}

	/**
	 * Adds a component at the bottom of the left column at its preferred size.
	 */
	public void add(Component component) {
		addLeft(component, false);
	}

	/**
	 * The number of components added to both columns.
	 */
	public int getCount() {
		return items.size();
	}

	/**
	 * The component added at the given place, counting both columns in the order they were added.
	 */
	public Component get(int index) {
		return (Component) items.get(index);
	}

	/**
	 * Whether the two columns stand side by side.
	 */
	public boolean isSplit() {
		return getWidth() >= threshold.getWidth();
	}

	@Override
	public void setSize(int width, int height) {
		setOrientation(width >= threshold.getWidth() ? Orientation.HORIZONTAL : Orientation.VERTICAL);
		super.setSize(width, height);
	}

}
