package com.elvovex.lib.gear.settings;

import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.ui.layout.FlipView;
import com.elvovex.lib.gui.widget.ProgressView;
import com.elvovex.lib.animation.tween.Animatable;

/**
 * Pane that updates its own state on each mouse pass.
 */
class ViewportPanel extends FlipView {

	//state
	final EditorPanel outer;
	
	//creation
	ViewportPanel(EditorPanel outer, Animatable tween) {
		super(ProgressView.DEFAULT, tween);
		this.outer = outer;
	}
	
	@Override
	public void update(Clock clock) {
		// Re-evaluated every pass, before super runs, so the back face follows the session state.
		setHideBack(!outer.context.getManager().getHost().isReady());
		// Keeps the options panel's games locked while this pane is turned to its back.
		outer.contentView.getPanel().setGamesLocked(isFlipped());
		super.update(clock);
	}
	
}
