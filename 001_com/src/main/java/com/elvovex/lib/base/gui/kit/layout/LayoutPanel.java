package com.elvovex.lib.base.gui.kit.layout;

import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.AbsoluteGroup;

/**
 * A layer that holds one root component, its frame, at a position given from outside: setFrame
 * installs the root and dispatchPress moves and sizes it, for example to keep a popup anchored to
 * a point on the board.
 */
public class LayoutPanel extends AbsoluteGroup {

	private Component root;

	public LayoutPanel() {
		super();
	}

	/**
	 * Replaces the root component; it starts at 0,0 at its preferred size.
	 */
	public void setFrame(Component frame) {
		if (root != null) {
			removeChild(root);
		}
		root = frame;
		addChild(frame);
	}

	public Component getRoot() {
		return root;
	}

	/**
	 * Places the root with its top-left corner at x,y and the given size.
	 */
	public void dispatchPress(int x, int y, int width, int height) {
		setChildBounds(root, x, y, width, height);
	}

}
