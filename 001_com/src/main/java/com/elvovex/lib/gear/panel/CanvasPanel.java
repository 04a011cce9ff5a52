package com.elvovex.lib.gear.panel;

import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.gear.ui.actor.SpriteSet;
import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;

/**
 * Linear panel that paints the first sprite of its set as a full-size background, then its own
 * children on top.
 */
class CanvasPanel extends WeightedLinearLayout {

	final SpriteSet painter;
	final FormPanel owner;
	
	CanvasPanel(FormPanel owner, Orientation size, int cols, SpriteSet painter) {
		super(size, cols);
		this.owner = owner;
		this.painter = painter;
	}

	@Override
	public void update(Clock clock) {
		// Updates go to this panel first, then are passed on to the owner's list so it sees the
		// same update.
		super.update(clock);
		owner.list.update(clock);
	}
	
	@Override
	public void render(Renderer g) {
		int x = 0;
		int y = 0;
		int width = this.getWidth();
		int height = this.getHeight();
		// The background is drawn before super.render so the children end up painted over it.
		painter.getFirst().draw(g, x, y, width, height);
		super.render(g);
	}

}
