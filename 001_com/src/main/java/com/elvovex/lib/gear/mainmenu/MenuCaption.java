package com.elvovex.lib.gear.mainmenu;

import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.base.gfx.font.Font;
import com.elvovex.lib.base.ui.theme.look.style.Skin;
import com.elvovex.lib.base.ui.widget.view.paint.SkinPainter;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;

class MenuCaption extends SkinPainter {

	final Font font;
	final CharSequence caption;
	final MenuScreen2 menu;
	
	MenuCaption(MenuScreen2 menu, Skin layout, Font font, CharSequence caption) {
		super(layout);
		this.menu = menu;
		this.font = font;
		this.caption = caption;
	}

	@Override
	public void paint(Renderer graphics) {
		super.paint(graphics);
		// Caption drawn at fixed offset 76,6 in an 800 by 40 box after the skin background.
		font.draw(graphics, caption, 76, 6, 800, 40, KerningMode.POPULAR, KerningMode.POPULAR);
	}
	
}
