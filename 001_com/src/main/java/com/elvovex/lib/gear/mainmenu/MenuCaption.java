/*
 * A framed panel that draws its caption text after the frame itself has been rendered, so the text
 * appears on top of the frame.
 */
package com.elvovex.lib.gear.mainmenu;

import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.a.e.text.TextRenderer;
import com.elvovex.lib.core.gui.style.content.box.PanelState;
import com.elvovex.lib.scroll.FramedPanel;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;

class MenuCaption extends FramedPanel {

	final TextRenderer font;
	final CharSequence caption;
	final MenuScreen2 menu;
	
	MenuCaption(MenuScreen2 menu, PanelState layout, TextRenderer font, CharSequence caption) {
		super(layout);
		this.menu = menu;
		this.font = font;
		this.caption = caption;
	}

	@Override
	public void render(Renderer graphics) {
		super.render(graphics);
		// The text box is fixed at x 76 and y 6, 800 wide and 40 high, so it does not depend on
		// the panel's actual size.
		font.draw(graphics, caption, 76, 6, 800, 40, KerningMode.POPULAR, KerningMode.POPULAR);
	}
	
}
