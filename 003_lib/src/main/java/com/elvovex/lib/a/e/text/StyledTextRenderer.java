/*
 * Routes the color-based and alignment-free draw overloads into the single draw taking a
 * TextEffects and two alignment modes, which subclasses implement. Color overloads write the color
 * into the tint of one style instance held by the renderer and pass that style on, so each such
 * call overwrites it.
 */
package com.elvovex.lib.a.e.text;

import com.elvovex.lib.boot.graphics.bitmap.render.Painter;
import com.elvovex.lib.boot.graphics.bitmap.tile.blend.ConstantBlender;

/** Text renderer base that draws colored text through a reused style. */
public abstract class StyledTextRenderer extends TextRendererBase {

	/**
	 * Created once and reused by every color draw instead of building a style per call.
	 */
	private final TextEffects style = TextEffects.create();
	
	protected StyledTextRenderer() {
		super();
	}
	
	/**
	 * Without a color the tint is set to -1, the value TextEffects.create uses as its default
	 * tint, so a color from an earlier call does not carry over.
	 */
	@Override
	public final void draw(Painter painter, CharSequence text, int x, int y, int drawWidth, int drawHeight, KerningMode horizontalAlignment, KerningMode verticalAlignment) {
		((ConstantBlender)style.getTint()).setValue(-1);
		draw(painter, text, style, x, y, drawWidth, drawHeight, horizontalAlignment, verticalAlignment);
	}
	
	@Override
	public final void draw(Painter painter, CharSequence text, int color, int x, int y, int drawWidth, int drawHeight) {
		((ConstantBlender)style.getTint()).setValue(color);
		// Overloads without alignment pass NATURAL for both axes.
		draw(painter, text, style, x, y, drawWidth, drawHeight, KerningMode.NATURAL, KerningMode.NATURAL);
	}

	@Override
	public final void draw(Painter painter, CharSequence text, int color, int x, int y, int drawWidth, int drawHeight, KerningMode horizontalAlignment, KerningMode verticalAlignment) {
		((ConstantBlender)style.getTint()).setValue(color);
		draw(painter, text, style, x, y, drawWidth, drawHeight, horizontalAlignment, verticalAlignment);
	}
	
	@Override
	public final void draw(Painter painter, CharSequence text, TextEffects style, int x, int y, int drawWidth, int drawHeight) {
		// The style parameter shadows the field, so the caller's style is used and the shared one
		// is untouched.
		draw(painter, text, style, x, y, drawWidth, drawHeight, KerningMode.NATURAL, KerningMode.NATURAL);
	}
	
}
