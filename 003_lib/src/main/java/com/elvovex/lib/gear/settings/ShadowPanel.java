/*
 * Input field that paints the screen's shared frame behind its content.
 */
package com.elvovex.lib.gear.settings;

import com.elvovex.lib.dialog.InputField;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;

class ShadowPanel extends InputField {

	final GameScreen screen;

	ShadowPanel(GameScreen menu, Component child, int x, int y, int width, int height) {
		super(child, x, y, width, height);
		screen = menu;
	}

	@Override
	public void render(Renderer renderer) {
		int width = this.getWidth();
		int height = this.getHeight();
		// The frame runs 8 pixels below the field's own height and is drawn before the content so
		// the content stays on top.
		screen.frame.draw(renderer, 0, 0, width, height + 8);
		super.render(renderer);
	}
}
