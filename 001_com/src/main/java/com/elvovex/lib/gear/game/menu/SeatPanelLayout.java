package com.elvovex.lib.gear.game.menu;

import com.elvovex.lib.base.draw.align.Alignment;
import com.elvovex.lib.base.draw.align.VerticalAlign;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.film.Toon;
import com.elvovex.lib.base.gui.view.widget.screen.ScreenView;
import com.elvovex.lib.boot.app.gfx.render.FrameTick;

class SeatPanelLayout extends ScreenView {

	final SeatPanel panel;
	
	SeatPanelLayout(SeatPanel panel, Toon content) {
		super(content);
		this.panel = panel;
	}
	
	/**
	 * Each frame this re-applies alignment and safe-area margins for the current screen width
	 * before animating: wide screens pin to the top inset, narrow ones to the bottom inset.
	 */
	public void update(FrameTick c) {
		super.update(c);

		// dynamic screen adjustment //
		if (UiFactory.getScreen().getWidth() >= 800) {  // >=800 center all
			// alignment on the screen
			panel.setAlignment(Alignment.NORTH);
			panel.contentRoot.setVerticalAlign(VerticalAlign.TOP);
			
			// margin
			if (UiFactory.getScreen().getInsets().hasTop()) {
				panel.rootView.setTopMargin(UiFactory.getScreen().getInsets().getTop());
			} else {
				panel.rootView.setTopMargin(0);
			}
			panel.rootView.setBottomMargin(0);
		} else {  // <800 center bottom!
			// alignment on the screen
			panel.setAlignment(Alignment.SOUTH);
			panel.contentRoot.setVerticalAlign(VerticalAlign.BOTTOM);
			
			// margin
			if (UiFactory.getScreen().getInsets().hasBottom()) {
				panel.rootView.setBottomMargin(UiFactory.getScreen().getInsets().getBottom());
			} else {
				panel.rootView.setBottomMargin(0);
			}
			panel.rootView.setTopMargin(0);
		}
		
		// animate
		panel.onAnimate(c.getDelta());
	}

}
