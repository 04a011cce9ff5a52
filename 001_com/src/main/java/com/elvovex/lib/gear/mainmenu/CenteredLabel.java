package com.elvovex.lib.gear.mainmenu;

import com.elvovex.lib.boot.platform.graphics.draw.Graphics;
import com.elvovex.lib.core.layout.skin.theme.button.ButtonStyle;
import com.elvovex.lib.core.layout.widget.control.button.Button;
import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.a.e.text.KerningMode;

class CenteredLabel extends Button {

	CenteredLabel(MenuScreen2 menu, ButtonStyle layout, boolean hidden, Surface renderer, String text) {
		super(layout);
		this.menu = menu;
		this.hidden = hidden;
		this.renderer = renderer;
		this.text = text;
	}
	
	@Override
	public void paint(Graphics graphics) {
		super.paint(graphics);
		
		if (!hidden) {
			int width = this.getWidth();
			int height = this.getHeight();
			// The text box reaches 100 past each side so that centred text wider than the button
			// is not cut, and it sits at the bottom edge.
			this.renderer.draw(graphics, this.text, -100, height - 2, width + 200, 20, KerningMode.CENTRED, KerningMode.POPULAR);
		}
	}
	
	final boolean hidden;
	final Surface renderer;
	final String text;
	
	final MenuScreen2 menu;
	
}
