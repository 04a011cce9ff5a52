/*
 * Draws a dropdown handle and then, unless it was created hidden, a text line centred under it.
 */
package com.elvovex.lib.gear.mainmenu;

import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.app.ui.toolkit.spi.view.HandleView;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.a.e.text.TextRenderer;
import com.elvovex.lib.a.e.text.KerningMode;

class CenteredLabel extends Handle {

	CenteredLabel(MenuScreen2 menu, HandleView layout, boolean hidden, TextRenderer renderer, String text) {
		super(layout);
		this.menu = menu;
		this.hidden = hidden;
		this.renderer = renderer;
		this.text = text;
	}
	
	@Override
	public void render(Renderer graphics) {
		super.render(graphics);
		
		if (!hidden) {
			int width = this.getWidth();
			int height = this.getHeight();
			// The text box reaches 100 px past each side, from x -100 with width+200, so the
			// centred text may be wider than the handle; y is 2 px above the bottom.
			this.renderer.draw(graphics, this.text, -100, height - 2, width + 200, 20, KerningMode.CENTRED, KerningMode.POPULAR);
		}
	}
	
	final boolean hidden;
	final TextRenderer renderer;
	final String text;
	
	final MenuScreen2 menu;
	
}
