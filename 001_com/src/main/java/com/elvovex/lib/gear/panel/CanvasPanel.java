package com.elvovex.lib.gear.panel;

import com.elvovex.lib.boot.media.bitmap.render.Graphics;
import com.elvovex.lib.gear.ui.actor.SpriteSet;
import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.ui.layout.widget.event.InputEvent;
import com.elvovex.lib.ui.layout.widget.panel.FixedPanel;

/**
 * Fixed panel that paints the first sprite of its set as a full-size background, then its own
 * children on top.
 */
class CanvasPanel extends FixedPanel {

	final SpriteSet painter;
	final FormPanel owner;
	
	CanvasPanel(FormPanel owner, Orientation size, int cols, SpriteSet painter) {
		super(size, cols);
		this.owner = owner;
		this.painter = painter;
	}

	@Override
	public void render(InputEvent event) {
		// Events go to this panel first, then are passed on to the owner's list so it sees the
		// same input.
		super.processEvent(event);
		owner.list.processEvent(event);
	}
	
	@Override
	public void renderAfter(Graphics g) {
		int x = 0;
		int y = 0;
		int width = this.getWidth();
		int height = this.getHeight();
		// The background is drawn before super.paint so the children end up painted over it.
		painter.getFirst().draw(g, x, y, width, height);
		super.paint(g);
	}

}
