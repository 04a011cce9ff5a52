/*
 * Handle that draws its normal content and then an outlined circle on top of it.
 */
package com.elvovex.lib.gear.settings;

import com.elvovex.lib.app.ui.toolkit.spi.view.HandleView;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.shape.ShapeRenderer;

class DividerPanel extends Handle {

	final GameScreen screen;

	DividerPanel(GameScreen menu, HandleView w) {
		super(w);
		screen = menu;
	}

	@Override
	public void render(Renderer g) {
		super.render(g);
		// Outline mode is pushed and popped around the circle so it does not leak into later
		// drawing.
		g.pushOutline(true);
		ShapeRenderer.drawCircle(g, 13.0f, 0.0f, 40.0f, 16.0f, -788529153);
		g.popOutline();
	}
}
