/*
 * Holds the skin values for one label, built from skin properties and a strip image and handed to
 * the label renderer's constructor, which copies them into per-state arrays. create parses the
 * padding, minimum size, gap, two fonts and the alignment. For each of seven states it also reads
 * a font colour and a text offset, and cuts a background drawable from the image. The fields are
 * final and package-visible, so the renderer in the same package reads them directly.
 */
package com.elvovex.lib.ui.widget;

import com.elvovex.lib.core.spi.view.Wrappable;
import com.elvovex.lib.ui.layout3.Spacing;
import com.elvovex.lib.ui.layout3.Point2;
import com.elvovex.lib.ui.layout3.Insets;
import com.elvovex.lib.ui.layout3.Offset;
import com.elvovex.lib.boot.platform.resource.ArchiveFile;
import com.elvovex.lib.boot.display.audio.Audio;
import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.a.e.text.TextRenderer;
import com.elvovex.lib.pipeline.DirectionProvider;
import com.elvovex.lib.pipeline.ComponentKey;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.collection.TypedProperties;
import com.elvovex.lib.advice.IconTextView;

/**
 * Immutable set of skin values for IconTextView, grouped per state as colour, text offset and
 * background view.
 */
public class TextLabelStyle implements DirectionProvider {

	final Insets padding;
	final Point2 minimum;
	final Spacing gapping;
	final Audio host;
	/**
	 * The renderer uses font for normal and disabled text, and highlightFont only when the model
	 * is highlighted.
	 */
	final TextRenderer font;
	final TextRenderer highlightFont;
	final Wrappable alignment;
	
	/**
	 * The seven colour/offset/view triples follow the order IconTextView indexes them in: normal,
	 * normal focus, rollover, rollover focus, pressed, pressed focus, disabled.
	 */
	final int normalColor;
	final Offset normalOffset;
	final Surface normalView;
	final int normalFocusColor;
	final Offset normalFocusOffset;
	final Surface normalFocusView;
	final int rolloverColor;
	final Offset rolloverOffset;
	final Surface rolloverView;
	final int rolloverFocusColor;
	final Offset rolloverFocusOffset;
	final Surface rolloverFocusView;
	final int pressedColor;
	final Offset pressedOffset;
	final Surface pressedView;
	final int pressedFocusColor;
	final Offset pressedFocusOffset;
	final Surface pressedFocusView;
	final int disabledColor;
	final Offset disabledOffset;
	final Surface disabledView;
		
	/**
	 * The arguments come in the field order: layout values, fonts and alignment, then colour,
	 * offset and view for each of the seven states in the order listed above.
	 */
	public TextLabelStyle(Insets padding, Point2 minimum, Spacing gapping, Audio host, TextRenderer font, TextRenderer highlightFont, Wrappable alignment, int normalColor, Offset normalOffset, Surface normalView, int normalFocusColor, Offset normalFocusOffset, Surface normalFocusView, int rolloverColor, Offset rolloverOffset, Surface rolloverView, int rolloverFocusColor, Offset rolloverFocusOffset, Surface rolloverFocusView, int pressedColor, Offset pressedOffset, Surface pressedView, int pressedFocusColor, Offset pressedFocusOffset, Surface pressedFocusView, int disabledColor, Offset disabledOffset, Surface disabledView) {
		this.padding = padding;
		this.minimum = minimum;
		this.gapping = gapping;
		this.host = host;
		this.font = font;
		this.highlightFont = highlightFont;
		this.alignment = alignment;
		this.normalColor = normalColor;
		this.normalOffset = normalOffset;
		this.normalView = normalView;
		this.normalFocusColor = normalFocusColor;
		this.normalFocusOffset = normalFocusOffset;
		this.normalFocusView = normalFocusView;
		this.rolloverColor = rolloverColor;
		this.rolloverOffset = rolloverOffset;
		this.rolloverView = rolloverView;
		this.rolloverFocusColor = rolloverFocusColor;
		this.rolloverFocusOffset = rolloverFocusOffset;
		this.rolloverFocusView = rolloverFocusView;
		this.pressedColor = pressedColor;
		this.pressedOffset = pressedOffset;
		this.pressedView = pressedView;
		this.pressedFocusColor = pressedFocusColor;
		this.pressedFocusOffset = pressedFocusOffset;
		this.pressedFocusView = pressedFocusView;
		this.disabledColor = disabledColor;
		this.disabledOffset = disabledOffset;
		this.disabledView = disabledView;
	}

	@Override
	public final ComponentKey getDirection() {
		return IconTextView.KEY;
	}
	
	public static TextLabelStyle create(ViewFactory factory, TypedProperties skin, ArchiveFile file) {
		// The image is a horizontal strip of seven equal cells, and integer division drops any
		// leftover pixels. For example, a 700 by 30 image gives 100 by 30 cells, and a
		// 703-pixel-wide image still gives 100, leaving the last 3 columns unused.
		int elemWidth = file.getWidth() / 7; // 7 views side by side: 6 state views + 1 disabled view
		int elemHeight = file.getHeight();
		// Each state reads its colour and offset from keys ending in n, nf, r, rf, p, pf or d, and
		// takes cell k starting at x = k * elemWidth. The key order, the constructor order and the
		// image cell order must therefore agree. Both fonts share the font key and differ only in
		// their style key.
		return new TextLabelStyle(
				factory.parsePadding(skin.get("padding")), 
				factory.parseMinimum(skin.get("minimum")), 
				factory.parseGapping(skin.get("gapping")), 
				factory.getAudio(), 
				factory.getFont(skin.get("font"), skin.get("font_style")), 
				factory.getFont(skin.get("font"), skin.get("font_style_f")),
				factory.parseAlignment(skin.get("align")), 

				factory.parseColor(skin.get("font_color_n")), 
				factory.parseOffset(skin.get("offset_n")),
				factory.createDrawable(file, skin.get("view"), 0*elemWidth, 0, elemWidth, elemHeight),
				factory.parseColor(skin.get("font_color_nf")), 
				factory.parseOffset(skin.get("offset_nf")),
				factory.createDrawable(file, skin.get("view"), 1*elemWidth, 0, elemWidth, elemHeight),
				
				factory.parseColor(skin.get("font_color_r")), 
				factory.parseOffset(skin.get("offset_r")),
				factory.createDrawable(file, skin.get("view"), 2*elemWidth, 0, elemWidth, elemHeight),
				factory.parseColor(skin.get("font_color_rf")), 
				factory.parseOffset(skin.get("offset_rf")),
				factory.createDrawable(file, skin.get("view"), 3*elemWidth, 0, elemWidth, elemHeight),
				
				factory.parseColor(skin.get("font_color_p")), 
				factory.parseOffset(skin.get("offset_p")),
				factory.createDrawable(file, skin.get("view"), 4*elemWidth, 0, elemWidth, elemHeight),
				factory.parseColor(skin.get("font_color_pf")), 
				factory.parseOffset(skin.get("offset_pf")),
				factory.createDrawable(file, skin.get("view"), 5*elemWidth, 0, elemWidth, elemHeight),
				
				factory.parseColor(skin.get("font_color_d")), 
				factory.parseOffset(skin.get("offset_d")),
				factory.createDrawable(file, skin.get("view"), 6*elemWidth, 0, elemWidth, elemHeight)
		);		
	}
	
}
