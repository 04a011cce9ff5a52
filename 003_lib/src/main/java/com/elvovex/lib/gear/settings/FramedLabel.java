/*
 * Input field drawn over a stretched painter background.
 */
package com.elvovex.lib.gear.settings;

import com.elvovex.lib.emoticon.Keyboard;
import com.elvovex.lib.dialog.InputField;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;

class FramedLabel extends InputField {

	final Keyboard painter;
	final GameScreen screen;

	FramedLabel(GameScreen menu, Component child, Keyboard icon) {
		super(child);
		this.screen = menu;
		this.painter = icon;
	}

	@Override
	public void render(Renderer renderer) {
		int width = this.getWidth();
		int height = this.getHeight();
		// The background starts one pixel above and left of the field and runs two pixels past its
		// right edge; it is drawn before super.render so the content sits on top.
		this.painter.draw(renderer, -1, -1, width + 3, height + 1);
		super.render(renderer);
	}
}
