/*
 * Root view of WarePanel. After each of its own updates it calls refresh, so the action area
 * follows download and entry state on every update.
 */
package com.elvovex.lib.gear.ware.bundle.action;

import com.elvovex.lib.base.gui.toolkit.design.Scroller;
import com.elvovex.lib.ui.layout.BoxMarginLayout;
import com.elvovex.lib.boot.graphics.bitmap.render.Clock;

class RefreshingView extends BoxMarginLayout {

	final WarePanel panel;
	
	RefreshingView(WarePanel panel, Scroller scroller) {
		super(scroller);
		this.panel = panel;
	}
	
	@Override
	public void update(Clock clock) {
		super.update(clock);

		panel.refresh();
	}

}
