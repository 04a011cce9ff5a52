package com.elvovex.lib.base.gui.toolkit.style.control;

import com.elvovex.lib.ui.toolkit.RichModel;

/**
 * The model (peer) of a scrollable group: the padding border around the scrolled child, the hit
 * test of the group's area, and a reset that drops any drag or scroll state.
 */
public interface ScrollModel extends RichModel {

	void reset();

	boolean contains(int x, int y);

	int getPaddingLeft();

	int getPaddingRight();

	int getPaddingTop();

	int getPaddingBottom();

}
