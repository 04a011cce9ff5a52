package com.elvovex.lib.ui.layout.widget.panel;

import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.StackGroup;
import com.elvovex.lib.ui.toolkit.ToolkitHolder;

/**
 * Layout that places each child at bounds given in percent of its own size; children are placed
 * again whenever the panel is resized. Its preferred size is that of its largest child; a child
 * added without percent bounds fills the panel, as in a stack.
 */
public class PercentPanel extends StackGroup {

	/**
	 * Percent bounds (x, y, width, height) of each child, at the child's index; null for a child
	 * added without them.
	 */
	private final ObjectList<int[]> bounds;

	public PercentPanel(int initialCapacity) {
		super(ToolkitHolder.getInstance().getForeground(), initialCapacity);
		bounds = new ObjectList<int[]>(initialCapacity);
	}

	/**
	 * Adds the child at x, y with width and height, all in percent of the panel's size.
	 */
	public void add(Component child, int x, int y, int width, int height) {
		int count = getChildCount();
		addChild(child);
		if (getChildCount() > count) {
			bounds.set(count, new int[] {x, y, width, height});
			place(count);
		}
	}

	@Override
	public void insertChild(int index, Component child) {
		int count = getChildCount();
		super.insertChild(index, child);
		if (getChildCount() > count) {
			bounds.insert(index, null);
		}
	}

	@Override
	public void removeChildAt(int index) {
		super.removeChildAt(index);
		bounds.removeIndex(index);
	}

	@Override
	public void removeChild(Component child) {
		for (int i = 0; i < getChildCount(); i++) {
			if (getChild(i) == child) {
				removeChildAt(i);
				return;
			}
		}
	}

	@Override
	public void removeAllChildren() {
		super.removeAllChildren();
		bounds.clear();
	}

	@Override
	public void setSize(int width, int height) {
		super.setSize(width, height);
		for (int i = 0; i < getChildCount(); i++) {
			place(i);
		}
	}

	private void place(int index) {
		int[] b = bounds.get(index);
		if (b != null) {
			int w = getWidth();
			int h = getHeight();
			getChild(index).setBounds(w * b[0] / 100, h * b[1] / 100, w * b[2] / 100, h * b[3] / 100);
		}
	}

}
