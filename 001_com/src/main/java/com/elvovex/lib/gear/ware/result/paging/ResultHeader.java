/*
 * Scrollable holder for the page list whose margins follow the current UI width. The content is
 * wrapped in a ScrollView on the given range, and each render resets the margins before drawing.
 */
package com.elvovex.lib.gear.ware.result.paging;

import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.core.ui.toolkit.spi.state.Range;
import com.elvovex.lib.scroll.ScrollView;
import com.elvovex.lib.ui.layout.BoxMarginLayout;

class ResultHeader extends BoxMarginLayout {

	final ResultPageView owner;

	ResultHeader(ResultPageView page, Range parent, Component content) {
		super(new ScrollView(parent, content), 0);
		this.owner = page;
	}

	@Override
	public void render(Renderer g) {
		// we use expanded padding on wide screens
		if (UiFactory.getCurrent().getWidth() >= 800) {
			// Wide screens get 80 on the left and 60 on the right, narrow ones 2 and 2; both keep
			// 20 on top and 0 below. Because this runs on every render, a width change takes
			// effect on the next frame.
			setPadding(80, 60, 20, 0);
		} else {
			setPadding(2, 2, 20, 0);
		}

		// render as normal otherwise..
		super.render(g);
	}

	/**
	 * The argument order is left, right, top, bottom, not the usual top-first order.
	 */
	private void setPadding(int left, int right, int top, int bottom) {
		setLeftMargin(left);
		setRightMargin(right);
		setTopMargin(top);
		setBottomMargin(bottom);
	}

}
