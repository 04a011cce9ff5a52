/*
 * Collects every tab area setting. create reads them once from the properties, and TabArea's
 * constructor copies them unchanged into its own fields. Five integers set the gaps and overlaps.
 * Button padding, minimum size, spacing, the factory's effects, the font, two text styles and the
 * alignment follow, then four groups of color, anchor and surface, and one last surface.
 * getDirection returns TabArea.TYPE.
 */
package com.elvovex.lib.layout.tab;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.tile.ScaleSettings;
import com.elvovex.lib.boot.display.audio.Audio;
import com.elvovex.lib.a.e.text.TextEffects;
import com.elvovex.lib.a.e.text.TextRenderer;
import com.elvovex.lib.pipeline.ComponentKey;
import com.elvovex.lib.pipeline.DirectionProvider;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.ui.layout3.Insets;
import com.elvovex.lib.ui.layout3.Offset;
import com.elvovex.lib.ui.layout3.Point2;
import com.elvovex.lib.ui.layout3.Spacing;
import com.elvovex.lib.ui.layout3.TextAlignment;
import com.elvovex.lib.collection.TypedProperties;

public class TabAreaParams implements DirectionProvider {

	/**
	 * Stores all 26 arguments as given, with no checks; TabArea falls back to the plain font when
	 * a text style is null.
	 */
	public TabAreaParams(
			int top, int left, int lapX, int lapWidth, int lapY,
			Insets buttonPadding, Point2 buttonMinimum, Spacing buttonGapping, Audio buttonFont, TextRenderer buttonFontStyle, TextEffects buttonFontColor, TextEffects buttonFontColorDisabled, TextAlignment buttonAlign,
			int buttonOffset, Offset normalView,  Surface normalSurface,
			int buttonOffsetRollover, Offset rolloverView, Surface pressedView,
			int pressedOffset, Offset pressedFontView,
			Surface disabledView, int disabledOffset, Offset contentFontView,
			Surface contentBackground, Surface tabBackground
	) {
		this.top = top;
		this.left = left;
		this.lapX = lapX;
		this.lapWidth = lapWidth;
		this.lapY = lapY;
		this.buttonPadding = buttonPadding;
		this.buttonMinimum = buttonMinimum;
		this.buttonGapping = buttonGapping;
		this.buttonFont = buttonFont;
		this.buttonFontStyle = buttonFontStyle;
		this.buttonFontColor = buttonFontColor;
		this.buttonFontColorDisabled = buttonFontColorDisabled;
		this.buttonAlign = buttonAlign;
		this.buttonOffset = buttonOffset;
		this.normalView = normalView;
		this.normalSurface = normalSurface;
		this.buttonOffsetRollover = buttonOffsetRollover;
		this.rolloverView = rolloverView;
		this.pressedView = pressedView;
		this.pressedOffset = pressedOffset;
		this.pressedFontView = pressedFontView;
		this.disabledView = disabledView;
		this.disabledOffset = disabledOffset;
		this.contentFontView = contentFontView;
		this.contentBackground = contentBackground;
		this.tabBackground = tabBackground;
	}

	/**
	 * Arguments bind to constructor parameters by position. tabarea_pad_l fills top and
	 * tabarea_lap_x fills left. Each parseColor result fills the int before its anchor, e.g.
	 * button_font_color_n fills buttonOffset. The view slices at 2*width and 3*width and the
	 * content_view slice fill disabledView, contentBackground and tabBackground.
	 */
	public static TabAreaParams create(ViewFactory factory, TypedProperties properties, ScaleSettings scale) {
		// get the component width and height
		int width = scale.getWidth5() / 5;
		// Every slice uses this full height, with no vertical offset.
		int height = scale.getHeight5();
		
		// create object
		TabAreaParams params = new TabAreaParams(
			   // integer parameters
			   	properties.getInt("tabarea_pad_l"),
			   	properties.getInt("tabarea_lap_x"),
			   	properties.getInt("tabarea_lap_x_narrow"),
			   	properties.getInt("tabarea_lap_w_narrow"),
			   	properties.getInt("tabarea_lap_y"),
			   	// insets
			   	factory.parseBorder(properties.getString("button_padding")),
			    // point
		        factory.parseGradient(properties.getString("button_minimum")),
		        // spacing
		        factory.parseSpacing(properties.getString("button_gapping")),
		        // audio
		        factory.getEffects(),
		        // font
		        factory.parseFont(properties.getString("button_font")),
		        // text effects
		        factory.parseTextStyle(properties.getString("button_font_style")),
		        // text effects (disabled)
		        factory.parseTextStyle(properties.getString("button_font_style_disabled")),
		        // text alignment
		        factory.parseAlign(properties.getString("button_align")),
		        // color (normal)
		        factory.parseColor(properties.getString("button_font_color_n")),
		        // offset
		        factory.parseAnchor(properties.getString("button_offset_n")),
		        // surface
		        factory.createView(scale, properties.getString("button_view"), 0*width, 0, width, height),
		        // color (rollover)
		        factory.parseColor(properties.getString("button_font_color_r")),
		        // offset
		        factory.parseAnchor(properties.getString("button_offset_r")),
		        // surface
		        factory.createView(scale, properties.getString("button_view"), 1*width, 0, width, height),
		        // color (pressed)
		        factory.parseColor(properties.getString("button_font_color_p")),
		        // offset
		        factory.parseAnchor(properties.getString("button_offset_p")),
		        // surface
		        factory.createView(scale, properties.getString("button_view"), 2*width, 0, width, height),
		        // color (disabled)
		        factory.parseColor(properties.getString("button_font_color_d")),
		        // offset
		        factory.parseAnchor(properties.getString("button_offset_d")),
		        // surface
		        factory.createView(scale, properties.getString("button_view"), 3*width, 0, width, height),
		        // surface (content)
		        factory.createView(scale, properties.getString("content_view"), 4*width, 0, width, height)
		);
    	
    	// return object
    	return params;
	}

	/**
	 * Matches the key TabArea passes to factory.find, and TabArea's factory constructor casts what
	 * it finds to TabAreaParams.
	 */
	@Override
	public final ComponentKey getDirection() {
		return TabArea.TYPE;
	}
	
	// PARAMETERS
	
	final int top;
	final int left;
	/**
	 * Copied into TabArea.topGap, the overlap used when the bar is no wider than lapWidth.
	 */
	final int lapX;
	final int lapWidth;
	/**
	 * Copied into TabArea.rightGap and added to every tab's height.
	 */
	final int lapY;
	
	final Insets buttonPadding;
	/**
	 * Becomes TabArea.size, the starting tab size that setSize later changes.
	 */
	final Point2 buttonMinimum;
	final Spacing buttonGapping;
	
	final Audio buttonFont;
	final TextRenderer buttonFontStyle;
	/**
	 * When non-null, TabArea wraps buttonFontStyle with it for the active font.
	 */
	final TextEffects buttonFontColor;
	final TextEffects buttonFontColorDisabled;
	final TextAlignment buttonAlign;

	final int buttonOffset;
	final Offset normalView;

	final Surface normalSurface;

	final int buttonOffsetRollover;
	final Offset rolloverView;

	final Surface pressedView;
	final int pressedOffset;
	final Offset pressedFontView;

	final Surface disabledView;
	final int disabledOffset;
	final Offset contentFontView;
	
	final Surface contentBackground;
	/**
	 * Becomes TabArea.contentArea, the frame drawn below the tabs; it is the content_view slice at
	 * 4*width.
	 */
	final Surface tabBackground;
	
}
