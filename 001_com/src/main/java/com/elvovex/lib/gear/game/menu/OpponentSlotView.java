/*
 * Framed panel that, on every update after the superclass update, forwards the seconds elapsed
 * since its previous update to the owning TurnScreen's onAnimate.
 */
package com.elvovex.lib.gear.game.menu;

import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.core.gui.style.content.box.PanelState;
import com.elvovex.lib.scroll.FramedPanel;

class OpponentSlotView extends FramedPanel {

	final TurnScreen panel;
	
	/** Clock time (seconds) of the previous update; negative before the first one. */
	private double lastSeconds = -1;
	
	OpponentSlotView(TurnScreen panel, PanelState content) {
		super(content);
		this.panel = panel;
	}

	@Override
	public void update(Clock frame) {
        super.update(frame);
        double now = frame.getSeconds();
        // The first update yields 0; updates at 2.0 and then 2.5 seconds yield 0.5.
        double delta = (lastSeconds < 0) ? 0 : now - lastSeconds;
        lastSeconds = now;
        panel.onAnimate(delta);
	}

}
