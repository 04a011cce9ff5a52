package com.elvovex.lib.ui.widget;

import com.elvovex.lib.gui.toolkit.skin.part.Alignment;
import com.elvovex.lib.gui.toolkit.skin.part.Gapping;
import com.elvovex.lib.gui.toolkit.skin.part.MinimumSize;
import com.elvovex.lib.gui.toolkit.skin.part.Padding;
import com.elvovex.lib.gui.toolkit.skin.part.View;
import com.elvovex.lib.boot.platform.resource.ArchiveFile;
import com.elvovex.lib.boot.audio.Audio;
import com.elvovex.lib.boot.platform.graphics.Drawable;
import com.elvovex.lib.gui.draw.font.Font;
import com.elvovex.lib.ui.skin.Appearance;
import com.elvovex.lib.ui.skin.Key;
import com.elvovex.lib.ui.skin.StyleFactory;
import com.elvovex.lib.util.Attributes2;

/**
 * Immutable set of skin values for TextLabel, grouped per state as colour, text offset and
 * background view.
 */
public class TextLabelStyle implements Appearance {

	final Padding padding;
	final MinimumSize minimum;
	final Gapping gapping;
	final Audio host;
	final Font font;
	final Font highlightFont;
	final Alignment alignment;
	
	/**
	 * The seven colour/offset/view triples follow the order TextLabel indexes them in: normal,
	 * normal focus, rollover, rollover focus, pressed, pressed focus, disabled.
	 */
	final int normalColor;
	final View normalOffset;
	final Drawable normalView;
	final int normalFocusColor;
	final View normalFocusOffset;
	final Drawable normalFocusView;
	final int rolloverColor;
	final View rolloverOffset;
	final Drawable rolloverView;
	final int rolloverFocusColor;
	final View rolloverFocusOffset;
	final Drawable rolloverFocusView;
	final int pressedColor;
	final View pressedOffset;
	final Drawable pressedView;
	final int pressedFocusColor;
	final View pressedFocusOffset;
	final Drawable pressedFocusView;
	final int disabledColor;
	final View disabledOffset;
	final Drawable disabledView;
		
	public TextLabelStyle(Padding padding, MinimumSize minimum, Gapping gapping, Audio host, Font font, Font highlightFont, Alignment alignment, int normalColor, View normalOffset, Drawable normalView, int normalFocusColor, View normalFocusOffset, Drawable normalFocusView, int rolloverColor, View rolloverOffset, Drawable rolloverView, int rolloverFocusColor, View rolloverFocusOffset, Drawable rolloverFocusView, int pressedColor, View pressedOffset, Drawable pressedView, int pressedFocusColor, View pressedFocusOffset, Drawable pressedFocusView, int disabledColor, View disabledOffset, Drawable disabledView) {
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
	public final Key getKey() {
		return TextLabel.KEY;
	}
	
	/**
	 * Builds the style from skin attributes; the suffixes n, r, p mark normal, rollover and
	 * pressed, a trailing f the focused variant and d disabled.
	 */
	public static TextLabelStyle create(StyleFactory factory, Attributes2 skin, ArchiveFile file) {
		// The image is cut into seven equal columns; a 210 pixel wide strip gives 30 pixel frames,
		// and any remainder from the division is dropped.
		int elemWidth = file.getWidth() / 7; // 7 views side by side: 6 state views + 1 disabled view
		int elemHeight = file.getHeight();
		// Both fonts share the "font" family and differ only in style, "font_style" for normal and
		// "font_style_f" for highlighted text.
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
