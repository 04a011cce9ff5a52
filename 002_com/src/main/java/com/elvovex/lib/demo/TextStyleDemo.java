/*
 * Demo controller that wraps one shared TextRenderer in seven StyledTextRenderers, one for each
 * TextStyle factory, and draws each style's name in a single column. The constructor builds every
 * wrapper once; render only draws. Every line uses the same gray color, the same kerning mode in
 * both slots and a 100 by 30 box, so the rows differ only in style and y position.
 */
package com.elvovex.lib.demo;

import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.font.bitmap.StyledTextRenderer;
import com.elvovex.lib.font.bitmap.TextRenderer;
import com.elvovex.lib.font.bitmap.TextStyle;
import com.elvovex.lib.a.b.a.container.AbstractController;

class TextStyleDemo extends AbstractController {

	private TextRenderer plainText;
	private TextRenderer shadowText;
	private TextRenderer boldText;
	private TextRenderer outlineText;
	private TextRenderer embossText;
	private TextRenderer engraveText;
	private TextRenderer glowText;
	
	/**
	 * The same renderer is wrapped seven times, so any state it holds is shared by all the styles.
	 */
	public TextStyleDemo(TextRenderer renderer) {
		plainText = new StyledTextRenderer(renderer, TextStyle.newPlain());
		shadowText = new StyledTextRenderer(renderer, TextStyle.newShadow());
		boldText = new StyledTextRenderer(renderer, TextStyle.newBold());
		// Only the outline style takes a color: a half-transparent red, separate from the gray
		// text color used in render.
		outlineText = new StyledTextRenderer(renderer, TextStyle.newOutline(0x80ff0000));
		embossText = new StyledTextRenderer(renderer, TextStyle.newEmboss(false));
		engraveText = new StyledTextRenderer(renderer, TextStyle.newEngrave(true));
		glowText = new StyledTextRenderer(renderer, TextStyle.newGlow());
	}
	
	/**
	 * All four size queries return 0, so this controller reports no size to its container.
	 */
	@Override
	public int getWidthAt(int column) {
		return 0;
	}

	@Override
	public int getPreferredWidth() {
		return 0;
	}

	@Override
	public int getHeightAt(int row) {
		return 0;
	}

	@Override
	public int getPreferredHeight() {
		return 0;
	}

	@Override
	public void render(Renderer source) {
		// Opaque mid-gray in ARGB, shared by all seven lines.
		int color = 0xff808080;
		// Rows start at y 5 and step by 30, the box height, so the seventh row starts at 185 and
		// ends at 215.
		plainText.draw(source, "Plain", color, KerningMode.POPULAR, KerningMode.POPULAR, 5, 5, 100, 30);
		shadowText.draw(source, "Shadow", color, KerningMode.POPULAR, KerningMode.POPULAR, 5, 35, 100, 30);
		boldText.draw(source, "Bold", color, KerningMode.POPULAR, KerningMode.POPULAR, 5, 65, 100, 30);
		outlineText.draw(source, "Outline", color, KerningMode.POPULAR, KerningMode.POPULAR, 5, 95, 100, 30);
		embossText.draw(source, "Emboss", color, KerningMode.POPULAR, KerningMode.POPULAR, 5, 125, 100, 30);
		engraveText.draw(source, "Engrave", color, KerningMode.POPULAR, KerningMode.POPULAR, 5, 155, 100, 30);
		glowText.draw(source, "Glow", color, KerningMode.POPULAR, KerningMode.POPULAR, 5, 185, 100, 30);
	}
	
}
