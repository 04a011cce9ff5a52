/*
 * Holds padding, font, color and x and y justification for TextView, read from a Config through
 * the StyleFactory. TextView's factory constructor looks this style up by the bundle getBundle
 * returns and copies its fields.
 */
package com.elvovex.lib.document.view;

import com.elvovex.lib.app.data.config.Config;
import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.font.bitmap.TextRenderer;
import com.elvovex.lib.app.gui.skin.Bundle;
import com.elvovex.lib.app.cache.spi.StyleFactory;
import com.elvovex.lib.app.cache.spi.Supplier;
import com.elvovex.lib.app.gui.skin.style.Box;

public class TextStyle implements Supplier {

	Box padding;
	TextRenderer font;
	int fontColor;
	KerningMode justifyX;
	KerningMode justifyY;

	public TextStyle(Box padding, TextRenderer font, int fontColor,
			KerningMode justifyX, KerningMode justifyY) {
		this.padding = padding;
		this.font = font;
		this.fontColor = fontColor;
		this.justifyX = justifyX;
		this.justifyY = justifyY;
	}

	/**
	 * Reads padding, font with font_style, font_color, font_justify_x and font_justify_y.
	 */
	public static TextStyle create(StyleFactory factory, Config config) {
		return new TextStyle(factory.parseBox(config.get("padding")), 
				             factory.createFont(config.get("font"), config.get("font_style")), 
				             factory.parseColor(config.get("font_color")), 
				             factory.parseJustify(config.get("font_justify_x")), 
				             factory.parseJustify(config.get("font_justify_y")));
	}

	/**
	 * Must stay TextView.TYPE, because TextView casts whatever lookup returns for that bundle to
	 * TextStyle.
	 */
	@Override
	public Bundle getBundle() {
		return TextView.TYPE;
	}
	
}
