package com.elvovex.lib.gear.game.menu;

import com.elvovex.lib.boot.app.media.frame.FrameTick;
import com.elvovex.lib.core.ui.render.style.panel.PanelDesign;
import com.elvovex.lib.core.ui.widget.control.panel.ContentPanel;

class PlayerSlotView extends ContentPanel {

	final TurnScreen panel;
	
	/**
	 * Content panel that drives the owning screen's per-frame update.
	 */
	PlayerSlotView(TurnScreen panel, PanelDesign content) {
		super(content);
		this.panel = panel;
	}
	
	@Override
	public void update(FrameTick frame) {
        super.update(frame);
        // Each frame tick is passed on to the screen's onAnimate.
        panel.onAnimate(frame.getDelta());
	}

}
