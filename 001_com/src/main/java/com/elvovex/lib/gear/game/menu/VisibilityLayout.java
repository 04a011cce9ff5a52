package com.elvovex.lib.gear.game.menu;

import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.core.gui.style.content.box.PanelState;
import com.elvovex.lib.scroll.FramedPanel;
import com.elvovex.lib.ui.styles.Visibility;

/**
 * The window toggles the menu panel on each update: the panel shows only at widths of 800 or more.
 * It then drives the owner's per-frame onAnimate hook with the frame delta.
 */
class VisibilityLayout extends FramedPanel {
	
	final NationOptionsPanel owner;
	
	VisibilityLayout(NationOptionsPanel owner, PanelState element) {
		super(element);
		this.owner = owner;
	}

	@Override
	public void update(Clock context) {
		super.update(context);
		
		if (UiFactory.getCurrent().getWidth() >= 800) {
			owner.nationPanel.setVisibility(Visibility.VISIBLE);
		} else {
			owner.nationPanel.setVisibility(Visibility.INVISIBLE);
		}
		
		// frame delta
		double now = context.getSeconds();
		double delta = (lastSeconds < 0) ? 0 : now - lastSeconds;
		lastSeconds = now;
		
		// animate
		owner.onAnimate(delta);
	}
	
	/** Clock time (seconds) of the previous update; negative before the first one. */
	private double lastSeconds = -1;
	
}
