/*
 * Horizontal box that refreshes its owning PlayerStatusPanel on every clock update and paints a
 * background and a bottom line reaching left past its own bounds.
 */
package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.dialog.HorizontalBox;

class StatusBorder extends HorizontalBox {
	
	final PlayerStatusPanel owner;

	//
	// constructors
	//
	
	StatusBorder(PlayerStatusPanel owner, int padding) {
		super(padding);
		this.owner = owner;
	}
	
	//
	// methods
	//

	@Override
      public void update(Clock clock) {
		super.update(clock);
		owner.refresh();
	}
	
	@Override
      public void render(Renderer renderer) {
		// With an owner inset of 6, painting starts 10 units left of the box. It is drawn before
		// super.render, so the children paint on top.
		int borderInset = owner.borderInset + 4;
		renderer.fillRect(-borderInset, 0.0F, getWidth() + borderInset, getHeight(), 536870912);
		renderer.drawLineColor(-borderInset + 1, getHeight() - 1, getWidth() - 3, getHeight() - 1, 553648127);
		super.render(renderer);
	}
	
}
