package com.elvovex.lib.gear.settings;

import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.ui.dialog.Pane;
import com.elvovex.lib.animation.tween.Animatable;

/**
 * Pane that updates its own state on each mouse pass.
 */
class ViewportPanel extends Pane {

	//state
	final EditorPanel outer;
	
	//creation
	ViewportPanel(EditorPanel outer, Animatable tween) {
		super(tween);
		this.outer = outer;
	}
	
	@Override
	public void handleMouse(Clock clock) {
		// Re-evaluated every pass, before super runs, so the back face follows the session state.
		setHideBack(!outer.context.getManager().getState().isReady());
		// Keeps the options panel active in step with this pane.
		outer.contentView.getPanel().setActive(isActive());
		super.handleMouse(clock);
	}
	
}
