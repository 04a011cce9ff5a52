package com.elvovex.lib.gear.game.menu;

import com.elvovex.lib.boot.app.media.frame.FrameTick;
import com.elvovex.lib.core.ui.render.style.panel.PanelDesign;
import com.elvovex.lib.core.ui.widget.control.panel.ContentPanel;

class OpponentSlotView extends ContentPanel {

	final TurnScreen panel;
	
	/**
	 * Content panel that also drives the owning screen's per-frame update.
	 */
	OpponentSlotView(TurnScreen panel, PanelDesign content) {
		super(content);
		this.panel = panel;
	}

	@Override
	public void update(FrameTick frame) {
        super.update(frame);
        // Frame updates from this slot also call onAnimate, so with both slots active it runs
        // twice per frame.
        panel.onAnimate(frame.getDelta());
	}

}
