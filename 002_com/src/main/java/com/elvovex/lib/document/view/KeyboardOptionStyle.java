/*
 * Builds and holds the skin values for an on-screen keyboard: bar padding, size limits and
 * background, then two parallel sets for option keys and system keys, plus twelve system icons.
 * The static create reads each value from a Config by key and parses boxes, points, sizes, colors
 * and offsets through the StyleFactory. It cuts the keyed drawables as equal-width tiles from
 * horizontal strip images. Each of the two sets has seven states, each with a font color, an
 * offset and a tile, passed to the constructor in one fixed order. getBundle files the style under
 * KeyboardSkin.TYPE.
 */
package com.elvovex.lib.document.view;

import com.elvovex.lib.app.data.config.Config;
import com.elvovex.lib.font.bitmap.TextRenderer;
import com.elvovex.lib.app.graphics.image.Drawable;
import com.elvovex.lib.app.gui.skin.Bundle;
import com.elvovex.lib.app.cache.spi.StyleFactory;
import com.elvovex.lib.app.cache.spi.Supplier;
import com.elvovex.lib.app.gui.skin.style.Box;
import com.elvovex.lib.app.gui.skin.style.Offset;
import com.elvovex.lib.app.gui.skin.style.Point;
import com.elvovex.lib.app.gui.skin.style.Size;
import com.elvovex.lib.boot.audio.Audio;
import com.elvovex.lib.boot.draw.ScalableImage;

/**
 * A plain holder: the fields are package-visible, set once in the constructor and never
 * reassigned, so other classes in this package read them directly.
 */
public class KeyboardOptionStyle implements Supplier {
	
	// overall style for bar
	Box padding;
	/**
	 * Read from the "minimum" and "maximum" keys, parsed as a Point and as a Size respectively.
	 */
	Point minimum;
	Size maximum;
	/**
	 * Made from the whole background image together with the "background" config value; unlike the
	 * key views it is not cut into tiles.
	 */
	Drawable background;
	
	// option buttons
	Box optionPadding;
	/**
	 * Read from "option_minimum" as a Point, whose x and y give a minimum width and height.
	 */
	Point optionMinimum;
	/**
	 * Filled by factory.getPrimaryImage() in create, the same call that fills systemBackground, so
	 * both fields get whatever that call returns.
	 */
	Audio optionBackground;
	/**
	 * Built from two keys together, "option_font" and "option_font_style".
	 */
	TextRenderer optionFont;
	/**
	 * First of seven color, offset and view triples. Their config keys end in n, nf, r, rf, p, pf
	 * and d in this order, and the view of the k-th triple is tile k, counting from 0, of the
	 * option image.
	 */
	int optionFontColorNormal;
	Offset optionOffsetNormal;
	Drawable optionViewNormal;
	int optionFontColorNormalFocus;
	Offset optionOffsetNormalFocus;
	Drawable optionViewNormalFocus;
	int optionFontColorRepeat;
	Offset optionOffsetRepeat;
	Drawable optionViewRepeat;
	int optionFontColorRepeatFocus;
	Offset optionOffsetRepeatFocus;
	Drawable optionViewRepeatFocus;
	int optionFontColorPressed;
	Offset optionOffsetPressed;
	Drawable optionViewPressed;
	int optionFontColorPressedFocus;
	Offset optionOffsetPressedFocus;
	Drawable optionViewPressedFocus;
	int optionFontColorDisabled;
	Offset optionOffsetDisabled;
	/**
	 * The seventh triple; its view is the last tile of the option strip, starting at six tile
	 * widths.
	 */
	Drawable optionViewDisabled;
	
	// system options
	Box systemPadding;
	/**
	 * Read from "option_sys_minimum"; system padding, minimum and font come from keys with the
	 * "option_sys_" prefix.
	 */
	Point systemMinimum;
	Audio systemBackground;
	TextRenderer systemFont;
	/**
	 * Twelve icon tiles cut left to right from the icon strip. Icon N starts at N icon widths, and
	 * every icon uses the same "option_sys_icon_view" setting.
	 */
	Drawable systemIconView0;
	Drawable systemIconView1;
	Drawable systemIconView2;
	Drawable systemIconView3;
	Drawable systemIconView4;
	Drawable systemIconView5;
	Drawable systemIconView6;
	Drawable systemIconView7;
	Drawable systemIconView8;
	Drawable systemIconView9;
	Drawable systemIconView10;
	Drawable systemIconView11;
	
	/**
	 * Same seven-triple layout as the option set, from "option_sys_font_color_" and
	 * "option_sys_offset_" keys and tiles of the system image.
	 */
	int systemOptionFontColorNormal;
	Offset systemOptionOffsetNormal;
	Drawable systemOptionViewNormal;
	int systemOptionFontColorNormalFocus;
	Offset systemOptionOffsetNormalFocus;
	Drawable systemOptionViewNormalFocus;
	int systemOptionFontColorRepeat;
	Offset systemOptionOffsetRepeat;
	Drawable systemOptionViewRepeat;
	int systemOptionFontColorRepeatFocus;
	Offset systemOptionOffsetRepeatFocus;
	Drawable systemOptionViewRepeatFocus;
	int systemOptionFontColorPressed;
	Offset systemOptionOffsetPressed;
	Drawable systemOptionViewPressed;
	int systemOptionFontColorPressedFocus;
	Offset systemOptionOffsetPressedFocus;
	Drawable systemOptionViewPressedFocus;
	int systemOptionFontColorDisabled;
	Offset systemOptionOffsetDisabled;
	Drawable systemOptionViewDisabled;

	
	
	/**
	 * Assigns every argument unchanged, with no null or range checks. Many neighbouring parameters
	 * share a type, such as runs of Drawable or int, so swapping two in a call still compiles.
	 * Callers must therefore pass values in exactly the field order; create is the one caller
	 * shown here.
	 */
	public KeyboardOptionStyle(Box padding, Point minimum, Size maximum,
			Drawable background, Box optionPadding, Point optionMinimum,
			Audio optionBackground, TextRenderer optionFont,
			int optionFontColorNormal, Offset optionOffsetNormal,
			Drawable optionViewNormal, int optionFontColorNormalFocus,
			Offset optionOffsetNormalFocus, Drawable optionViewNormalFocus,
			int optionFontColorRepeat, Offset optionOffsetRepeat,
			Drawable optionViewRepeat, int optionFontColorRepeatFocus,
			Offset optionOffsetRepeatFocus, Drawable optionViewRepeatFocus,
			int optionFontColorPressed, Offset optionOffsetPressed,
			Drawable optionViewPressed, int optionFontColorPressedFocus,
			Offset optionOffsetPressedFocus, Drawable optionViewPressedFocus,
			int optionFontColorDisabled, Offset optionOffsetDisabled,
			Drawable optionViewDisabled, Box systemPadding, Point systemMinimum,
			Audio systemBackground, TextRenderer systemFont,
			Drawable systemIconView0, Drawable systemIconView1,
			Drawable systemIconView2, Drawable systemIconView3,
			Drawable systemIconView4, Drawable systemIconView5,
			Drawable systemIconView6, Drawable systemIconView7,
			Drawable systemIconView8, Drawable systemIconView9,
			Drawable systemIconView10, Drawable systemIconView11,
			int systemOptionFontColorNormal, Offset systemOptionOffsetNormal,
			Drawable systemOptionViewNormal,
			int systemOptionFontColorNormalFocus,
			Offset systemOptionOffsetNormalFocus,
			Drawable systemOptionViewNormalFocus,
			int systemOptionFontColorRepeat, Offset systemOptionOffsetRepeat,
			Drawable systemOptionViewRepeat,
			int systemOptionFontColorRepeatFocus,
			Offset systemOptionOffsetRepeatFocus,
			Drawable systemOptionViewRepeatFocus,
			int systemOptionFontColorPressed,
			Offset systemOptionOffsetPressed,
			Drawable systemOptionViewPressed,
			int systemOptionFontColorPressedFocus,
			Offset systemOptionOffsetPressedFocus,
			Drawable systemOptionViewPressedFocus,
			int systemOptionFontColorDisabled,
			Offset systemOptionOffsetDisabled,
			Drawable systemOptionViewDisabled) {
		this.padding = padding;
		this.minimum = minimum;
		this.maximum = maximum;
		this.background = background;
		this.optionPadding = optionPadding;
		this.optionMinimum = optionMinimum;
		this.optionBackground = optionBackground;
		this.optionFont = optionFont;
		this.optionFontColorNormal = optionFontColorNormal;
		this.optionOffsetNormal = optionOffsetNormal;
		this.optionViewNormal = optionViewNormal;
		this.optionFontColorNormalFocus = optionFontColorNormalFocus;
		this.optionOffsetNormalFocus = optionOffsetNormalFocus;
		this.optionViewNormalFocus = optionViewNormalFocus;
		this.optionFontColorRepeat = optionFontColorRepeat;
		this.optionOffsetRepeat = optionOffsetRepeat;
		this.optionViewRepeat = optionViewRepeat;
		this.optionFontColorRepeatFocus = optionFontColorRepeatFocus;
		this.optionOffsetRepeatFocus = optionOffsetRepeatFocus;
		this.optionViewRepeatFocus = optionViewRepeatFocus;
		this.optionFontColorPressed = optionFontColorPressed;
		this.optionOffsetPressed = optionOffsetPressed;
		this.optionViewPressed = optionViewPressed;
		this.optionFontColorPressedFocus = optionFontColorPressedFocus;
		this.optionOffsetPressedFocus = optionOffsetPressedFocus;
		this.optionViewPressedFocus = optionViewPressedFocus;
		this.optionFontColorDisabled = optionFontColorDisabled;
		this.optionOffsetDisabled = optionOffsetDisabled;
		this.optionViewDisabled = optionViewDisabled;
		this.systemPadding = systemPadding;
		this.systemMinimum = systemMinimum;
		this.systemBackground = systemBackground;
		this.systemFont = systemFont;
		this.systemIconView0 = systemIconView0;
		this.systemIconView1 = systemIconView1;
		this.systemIconView2 = systemIconView2;
		this.systemIconView3 = systemIconView3;
		this.systemIconView4 = systemIconView4;
		this.systemIconView5 = systemIconView5;
		this.systemIconView6 = systemIconView6;
		this.systemIconView7 = systemIconView7;
		this.systemIconView8 = systemIconView8;
		this.systemIconView9 = systemIconView9;
		this.systemIconView10 = systemIconView10;
		this.systemIconView11 = systemIconView11;
		this.systemOptionFontColorNormal = systemOptionFontColorNormal;
		this.systemOptionOffsetNormal = systemOptionOffsetNormal;
		this.systemOptionViewNormal = systemOptionViewNormal;
		this.systemOptionFontColorNormalFocus = systemOptionFontColorNormalFocus;
		this.systemOptionOffsetNormalFocus = systemOptionOffsetNormalFocus;
		this.systemOptionViewNormalFocus = systemOptionViewNormalFocus;
		this.systemOptionFontColorRepeat = systemOptionFontColorRepeat;
		this.systemOptionOffsetRepeat = systemOptionOffsetRepeat;
		this.systemOptionViewRepeat = systemOptionViewRepeat;
		this.systemOptionFontColorRepeatFocus = systemOptionFontColorRepeatFocus;
		this.systemOptionOffsetRepeatFocus = systemOptionOffsetRepeatFocus;
		this.systemOptionViewRepeatFocus = systemOptionViewRepeatFocus;
		this.systemOptionFontColorPressed = systemOptionFontColorPressed;
		this.systemOptionOffsetPressed = systemOptionOffsetPressed;
		this.systemOptionViewPressed = systemOptionViewPressed;
		this.systemOptionFontColorPressedFocus = systemOptionFontColorPressedFocus;
		this.systemOptionOffsetPressedFocus = systemOptionOffsetPressedFocus;
		this.systemOptionViewPressedFocus = systemOptionViewPressedFocus;
		this.systemOptionFontColorDisabled = systemOptionFontColorDisabled;
		this.systemOptionOffsetDisabled = systemOptionOffsetDisabled;
		this.systemOptionViewDisabled = systemOptionViewDisabled;
	}

	/**
	 * Each image is treated as a single horizontal strip one tile tall: the option and system
	 * images hold seven equal tiles and the icon image twelve. Every key is read with config.get
	 * and handed straight to the factory parser for its type. The font of each set takes two keys,
	 * one for the font and one for its style.
	 */
	public static KeyboardOptionStyle create(StyleFactory factory, Config config, ScalableImage background, ScalableImage optionImage, ScalableImage systemImage, ScalableImage iconImage) {
		// tile sizes within the images
		int optionImageWidth = optionImage.getWidth() / 7;
		int optionImageHeight = optionImage.getHeight();
		// The system strip is divided on its own, so its tiles may differ in size from the option
		// tiles.
		int systemImageWidth = systemImage.getWidth() / 7;
		int systemImageHeight = systemImage.getHeight();
		// A 480-pixel icon strip gives 40-pixel icons, with icon 11 starting at 440; any remainder
		// is likewise dropped.
		int iconWidth = iconImage.getWidth() / 12;
		int iconHeight = iconImage.getHeight();
		
		// create and return
		return new KeyboardOptionStyle(factory.parseBox(config.get("padding")), 
				factory.parsePoint(config.get("minimum")), 
				factory.parseSize(config.get("maximum")), 
				factory.createDrawable(background, config.get("background")), 
				factory.parseBox(config.get("option_padding")), 
				factory.parsePoint(config.get("option_minimum")), 
				factory.getPrimaryImage(), 
				factory.createFont(config.get("option_font"), config.get("option_font_style")), 
				
				factory.parseColor(config.get("option_font_color_n")), 
				factory.parseDimension(config.get("option_offset_n")), 
				factory.createTileDrawable(optionImage, config.get("option_view"), 0 * optionImageWidth, 0, optionImageWidth, optionImageHeight),
				
				factory.parseColor(config.get("option_font_color_nf")), 
				factory.parseDimension(config.get("option_offset_nf")), 
				factory.createTileDrawable(optionImage, config.get("option_view"), 1 * optionImageWidth, 0, optionImageWidth, optionImageHeight),				
				
				factory.parseColor(config.get("option_font_color_r")), 
				factory.parseDimension(config.get("option_offset_r")), 
				factory.createTileDrawable(optionImage, config.get("option_view"), 2 * optionImageWidth, 0, optionImageWidth, optionImageHeight),				
				
				factory.parseColor(config.get("option_font_color_rf")), 
				factory.parseDimension(config.get("option_offset_rf")), 
				factory.createTileDrawable(optionImage, config.get("option_view"), 3 * optionImageWidth, 0, optionImageWidth, optionImageHeight),				
				
				factory.parseColor(config.get("option_font_color_p")), 
				factory.parseDimension(config.get("option_offset_p")), 
				factory.createTileDrawable(optionImage, config.get("option_view"), 4 * optionImageWidth, 0, optionImageWidth, optionImageHeight),				
				
				factory.parseColor(config.get("option_font_color_pf")), 
				factory.parseDimension(config.get("option_offset_pf")), 
				factory.createTileDrawable(optionImage, config.get("option_view"), 5 * optionImageWidth, 0, optionImageWidth, optionImageHeight),				
				
				factory.parseColor(config.get("option_font_color_d")), 
				factory.parseDimension(config.get("option_offset_d")), 
				factory.createTileDrawable(optionImage, config.get("option_view"), 6 * optionImageWidth, 0, optionImageWidth, optionImageHeight),				
				
				factory.parseBox(config.get("option_sys_padding")), 
				factory.parsePoint(config.get("option_sys_minimum")), 
				factory.getPrimaryImage(), 
				factory.createFont(config.get("option_sys_font"), config.get("option_sys_font_style")), 
				
				factory.createTileDrawable(iconImage, config.get("option_sys_icon_view"), 0 * iconWidth, 0, iconWidth, iconHeight),				
				factory.createTileDrawable(iconImage, config.get("option_sys_icon_view"), 1 * iconWidth, 0, iconWidth, iconHeight),				
				factory.createTileDrawable(iconImage, config.get("option_sys_icon_view"), 2 * iconWidth, 0, iconWidth, iconHeight),				
				factory.createTileDrawable(iconImage, config.get("option_sys_icon_view"), 3 * iconWidth, 0, iconWidth, iconHeight),				
				factory.createTileDrawable(iconImage, config.get("option_sys_icon_view"), 4 * iconWidth, 0, iconWidth, iconHeight),				
				factory.createTileDrawable(iconImage, config.get("option_sys_icon_view"), 5 * iconWidth, 0, iconWidth, iconHeight),				
				factory.createTileDrawable(iconImage, config.get("option_sys_icon_view"), 6 * iconWidth, 0, iconWidth, iconHeight),				
				factory.createTileDrawable(iconImage, config.get("option_sys_icon_view"), 7 * iconWidth, 0, iconWidth, iconHeight),				
				factory.createTileDrawable(iconImage, config.get("option_sys_icon_view"), 8 * iconWidth, 0, iconWidth, iconHeight),				
				factory.createTileDrawable(iconImage, config.get("option_sys_icon_view"), 9 * iconWidth, 0, iconWidth, iconHeight),				
				factory.createTileDrawable(iconImage, config.get("option_sys_icon_view"), 10 * iconWidth, 0, iconWidth, iconHeight),				
				factory.createTileDrawable(iconImage, config.get("option_sys_icon_view"), 11 * iconWidth, 0, iconWidth, iconHeight),				
				
				factory.parseColor(config.get("option_sys_font_color_n")), 
				factory.parseDimension(config.get("option_sys_offset_n")), 
				factory.createTileDrawable(systemImage, config.get("option_sys_view"), 0 * systemImageWidth, 0, systemImageWidth, systemImageHeight),
				
				factory.parseColor(config.get("option_sys_font_color_nf")), 
				factory.parseDimension(config.get("option_sys_offset_nf")), 
				factory.createTileDrawable(systemImage, config.get("option_sys_view"), 1 * systemImageWidth, 0, systemImageWidth, systemImageHeight),				
				
				factory.parseColor(config.get("option_sys_font_color_r")), 
				factory.parseDimension(config.get("option_sys_offset_r")), 
				factory.createTileDrawable(systemImage, config.get("option_sys_view"), 2 * systemImageWidth, 0, systemImageWidth, systemImageHeight),				
				
				factory.parseColor(config.get("option_sys_font_color_rf")), 
				factory.parseDimension(config.get("option_sys_offset_rf")), 
				factory.createTileDrawable(systemImage, config.get("option_sys_view"), 3 * systemImageWidth, 0, systemImageWidth, systemImageHeight),				
				
				factory.parseColor(config.get("option_sys_font_color_p")), 
				factory.parseDimension(config.get("option_sys_offset_p")), 
				factory.createTileDrawable(systemImage, config.get("option_sys_view"), 4 * systemImageWidth, 0, systemImageWidth, systemImageHeight),				
				
				factory.parseColor(config.get("option_sys_font_color_pf")), 
				factory.parseDimension(config.get("option_sys_offset_pf")), 
				factory.createTileDrawable(systemImage, config.get("option_sys_view"), 5 * systemImageWidth, 0, systemImageWidth, systemImageHeight),				
				
				factory.parseColor(config.get("option_sys_font_color_d")), 
				factory.parseDimension(config.get("option_sys_offset_d")), 
				factory.createTileDrawable(systemImage, config.get("option_sys_view"), 6 * systemImageWidth, 0, systemImageWidth, systemImageHeight)				
		);
	}

	/**
	 * Declared final, so a subclass cannot file this style under a different bundle than
	 * KeyboardSkin.TYPE.
	 */
	@Override
	public final Bundle getBundle() {
		return KeyboardSkin.TYPE;
	}

}
