package com.elvovex.lib.gear.post.panel;

import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.BoxMarginLayout;

/**
 * The row under the post field (cost and character count) with its margins; PostTextField shows
 * it while the field is focusable.
 * <p>
 * Written from its caller (WallPostPanel).
 */
class PostDivider extends BoxMarginLayout {

	final WallPostPanel panel;

	PostDivider(WallPostPanel panel, Component content, int leftMargin, int rightMargin, int topMargin, int bottomMargin) {
		super(content, leftMargin, rightMargin, topMargin, bottomMargin);
		this.panel = panel;
	}

}
