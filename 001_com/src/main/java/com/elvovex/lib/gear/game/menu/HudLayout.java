package com.elvovex.lib.gear.game.menu;

import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.dialog.Group;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.styles.Visibility;
import com.elvovex.lib.math.MathUtil;

class HudLayout extends Group {

	final HudPanel panel;
	
	HudLayout(HudPanel panel, Component... children) {
		super(children);
		this.panel = panel;
	}
	
	@Override
	public void setSize(int width, int height) {
		// Widths of 800 or more use the horizontal expanded HUD; narrower screens use the vertical
		// collapsed one.
		if (UiFactory.getCurrent().getWidth() >= 800) {
			// EXPANDED
			((Component)panel.expandedPanel.getParent()).setVisibility(Visibility.VISIBLE);
			((Component)panel.collapsedPanel.getParent()).setVisibility(Visibility.INVISIBLE_GONE);
			// The offset never drops below 90; the expanded height is given 20 extra pixels.
			panel.slideOffset = MathUtil.max(90, panel.expandedPanel.getHeight() + 20);
		} else {
			// COLLAPSED
			((Component)panel.expandedPanel.getParent()).setVisibility(Visibility.INVISIBLE_GONE);
			((Component)panel.collapsedPanel.getParent()).setVisibility(Visibility.VISIBLE);
			panel.slideOffset = MathUtil.max(90, panel.collapsedPanel.getHeight());
		}
		// The offset must be updated before the children are laid out, so they use the current
		// mode's value.
		super.setSize(width, height);
	}
	
	/** Clock time (seconds) of the previous update; negative before the first one. */
	private double lastSeconds = -1;
	
	/**
	 * Drives the panel's per-frame onAnimate hook with the frame delta (seconds since the previous
	 * update, 0 on the first), after the normal update.
	 */
	@Override
	public void update(Clock c) {
		super.update(c);
		
		// frame delta
		double now = c.getSeconds();
		double delta = (lastSeconds < 0) ? 0 : now - lastSeconds;
		lastSeconds = now;
		
		// animate
		panel.onAnimate(delta);
	}

}
