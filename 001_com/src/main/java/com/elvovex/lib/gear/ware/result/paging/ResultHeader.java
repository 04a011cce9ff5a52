package com.elvovex.lib.gear.ware.result.paging;

import com.elvovex.lib.boot.core.graphics.canvas.Renderer;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.layout.component.Component;
import com.elvovex.lib.ui.layout.component.panel.ScrollPanel;
import com.elvovex.lib.ui.layout.theme.scroll.ScrollStyle;

/**
 * Scroll panel whose padding follows the screen width on each render.
 */
class ResultHeader extends ScrollPanel {

	final ResultPageView owner;

	ResultHeader(ResultPageView page, ScrollStyle parent, Component content) {
		super(parent, content);
		this.owner = page;
	}

	@Override
	public void render(Renderer g) {
		// we use expanded padding on wide screens
		if (UiFactory.getCurrent().getWidth() >= 800) {
			// Padding is reset on every render, so a width change across 800 applies on the next
			// frame.
			setPadding(80, 60, 20, 0);
		} else {
			setPadding(2, 2, 20, 0);
		}

		// render as normal otherwise..
		super.render(g);
	}

}
