/*
 * Each frame it re-chooses where the seat panel sits. At 800 wide or more the panel slides from
 * north, top-aligned, with the viewport's top inset as margin; narrower screens slide it from
 * south, bottom-aligned, with the bottom inset. It then passes the seconds since the last update
 * to onAnimate. setAlignment needs a panel opened through open().
 */
package com.elvovex.lib.gear.game.menu;

import com.elvovex.lib.a.e.layout.Heading;
import com.elvovex.lib.a.e.layout.VerticalPlacement;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.core.gui.style.content.box.PanelState;
import com.elvovex.lib.scroll.FramedPanel;

class SeatPanelLayout extends FramedPanel {

	final SeatPanel panel;
	
	/** Clock time (seconds) of the previous update; negative before the first one. */
	private double lastSeconds = -1;
	
	SeatPanelLayout(SeatPanel panel, PanelState content) {
		super(content);
		this.panel = panel;
	}
	
	@Override
	public void update(Clock c) {
		super.update(c);

		// dynamic screen adjustment //
		if (UiFactory.getCurrent().getWidth() >= 800) {  // >=800 center all
			// alignment on the screen
			panel.setAlignment(Heading.NORTH);
			panel.contentRoot.setVerticalPlacement(VerticalPlacement.TOP);
			
			// margin
			if (UiFactory.getCurrent().getViewport().hasTop()) {
				panel.rootView.setTopMargin(UiFactory.getCurrent().getViewport().getTop());
			} else {
				panel.rootView.setTopMargin(0);
			}
			// The opposite margin is zeroed so that a width change does not keep the old inset.
			panel.rootView.setBottomMargin(0);
		} else {  // <800 center bottom!
			// alignment on the screen
			panel.setAlignment(Heading.SOUTH);
			panel.contentRoot.setVerticalPlacement(VerticalPlacement.BOTTOM);
			
			// margin
			if (UiFactory.getCurrent().getViewport().hasBottom()) {
				panel.rootView.setBottomMargin(UiFactory.getCurrent().getViewport().getBottom());
			} else {
				panel.rootView.setBottomMargin(0);
			}
			panel.rootView.setTopMargin(0);
		}
		
		// frame delta
		double now = c.getSeconds();
		// The first update gives 0; updates at 10.000 and 10.016 give 0.016.
		double delta = (lastSeconds < 0) ? 0 : now - lastSeconds;
		lastSeconds = now;
		
		// animate
		panel.onAnimate(delta);
	}

}
