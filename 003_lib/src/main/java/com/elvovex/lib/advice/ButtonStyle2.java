/*
 * Holds the fixed look of a text button that can also be toggled. It has shared layout values, a
 * font with its alignment, and, for each of fourteen visual states, a font colour, a text offset
 * and a background surface. The static create method reads every value from one TypedProperties
 * style through the ViewFactory parsers. It cuts the fourteen surfaces from a single horizontal
 * strip named by the "view" key. getDirection reports TextButton.styleKey as the ComponentKey for
 * this style.
 */
package com.elvovex.lib.advice;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.display.audio.Audio;
import com.elvovex.lib.boot.tile.ScaleSettings;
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

/**
 * Every field is final and package-private, so it is set once in the constructor and can be read
 * directly by classes in the same package without getters.
 */
public class ButtonStyle2 implements DirectionProvider {
	
	/**
	 * The layout values come from the "padding", "minimum" and "gapping" keys, parsed by
	 * parseBorder, parseGradient and parseSpacing respectively.
	 */
	final Insets padding;
	final Point2 minimum;
	final Spacing gapping;

	/**
	 * This value comes from viewFactory.getEffects() rather than from a style key, so it depends
	 * on the factory and not on the properties.
	 */
	final Audio background;
	
	/**
	 * The font is built from the "font" and "font_style" keys together, and align comes from the
	 * "align" key.
	 */
	final TextRenderer font; 
	final TextAlignment align;

	/**
	 * Each state below is a triple of font colour (from parseColor), text offset (from
	 * parseAnchor) and background surface. The key suffix in create matches the field group, for
	 * example font_color_nf and offset_nf for NormalFocused.
	 */
	final int fontColorNormal;
	final Offset offsetNormal;
	final Surface viewNormal;
	
	final int fontColorNormalFocused;
	final Offset offsetNormalFocused;
	final Surface viewNormalFocused;
	
	final int fontColorRollover;
	final Offset offsetRollover;
	final Surface viewRollover;
	
	final int fontColorRolloverFocused;
	final Offset offsetRolloverFocused;
	final Surface viewRolloverFocused;
	
	final int fontColorPressed;
	final Offset offsetPressed;
	final Surface viewPressed;
	
	final int fontColorPressedFocused;
	final Offset offsetPressedFocused;
	final Surface viewPressedFocused;
	
	/**
	 * The six toggled groups mirror the six untoggled ones and take strip tiles 6 to 11 in the
	 * same order.
	 */
	final int fontColorToggledNormal;
	final Offset offsetToggledNormal;
	final Surface viewToggledNormal;
	
	final int fontColorToggledNormalFocused;
	final Offset offsetToggledNormalFocused;
	final Surface viewToggledNormalFocused;
	
	final int fontColorToggledRollover;
	final Offset offsetToggledRollover;
	final Surface viewToggledRollover;
	
	final int fontColorToggledRolloverFocused;
	final Offset offsetToggledRolloverFocused;
	final Surface viewToggledRolloverFocused;
	
	final int fontColorToggledPressed;
	final Offset offsetToggledPressed;
	final Surface viewToggledPressed;
	
	final int fontColorToggledPressedFocused;
	final Offset offsetToggledPressedFocused;
	final Surface viewToggledPressedFocused;
	
	/**
	 * Disabled and toggled-disabled are the last two tiles, 12 and 13, and they have no focused
	 * variant.
	 */
	final int fontColorDisabled;
	final Offset offsetDisabled;
	final Surface viewDisabled;
	
	final int fontColorToggledDisabled;
	final Offset offsetToggledDisabled;
	final Surface viewToggledDisabled;
	
	/**
	 * The constructor takes the 6 shared values, then 14 colour/offset/surface triples in field
	 * order. Neighbouring triples have the same parameter types, so swapping two groups still
	 * compiles, and callers must keep the order.
	 */
	public ButtonStyle2(Insets padding, Point2 minimum, Spacing gapping, Audio background, 
			TextRenderer font, TextAlignment align, 
			int fontColorNormal, Offset offsetNormal, Surface viewNormal, 
			int fontColorNormalFocused, Offset offsetNormalFocused, Surface viewNormalFocused, 
			int fontColorRollover, Offset offsetRollover, Surface viewRollover, 
			int fontColorRolloverFocused, Offset offsetRolloverFocused, Surface viewRolloverFocused, 
			int fontColorPressed, Offset offsetPressed, Surface viewPressed, 
			int fontColorPressedFocused, Offset offsetPressedFocused, Surface viewPressedFocused, 
			int fontColorToggledNormal, Offset offsetToggledNormal, Surface viewToggledNormal, 
			int fontColorToggledNormalFocused, Offset offsetToggledNormalFocused, Surface viewToggledNormalFocused, 
			int fontColorToggledRollover, Offset offsetToggledRollover, Surface viewToggledRollover, 
			int fontColorToggledRolloverFocused, Offset offsetToggledRolloverFocused, Surface viewToggledRolloverFocused, 
			int fontColorToggledPressed, Offset offsetToggledPressed, Surface viewToggledPressed, 
			int fontColorToggledPressedFocused, Offset offsetToggledPressedFocused, Surface viewToggledPressedFocused, 
			int fontColorDisabled, Offset offsetDisabled, Surface viewDisabled,
			int fontColorToggledDisabled, Offset offsetToggledDisabled, Surface viewToggledDisabled) {
		// Each argument is stored as given, with no checks.
		this.padding = padding;
		this.minimum = minimum;
		this.gapping = gapping;
		this.background = background;
		this.font = font;
		this.align = align;
		this.fontColorNormal = fontColorNormal;
		this.offsetNormal = offsetNormal;
		this.viewNormal = viewNormal;
		this.fontColorNormalFocused = fontColorNormalFocused;
		this.offsetNormalFocused = offsetNormalFocused;
		this.viewNormalFocused = viewNormalFocused;
		this.fontColorRollover = fontColorRollover;
		this.offsetRollover = offsetRollover;
		this.viewRollover = viewRollover;
		this.fontColorRolloverFocused = fontColorRolloverFocused;
		this.offsetRolloverFocused = offsetRolloverFocused;
		this.viewRolloverFocused = viewRolloverFocused;
		this.fontColorPressed = fontColorPressed;
		this.offsetPressed = offsetPressed;
		this.viewPressed = viewPressed;
		this.fontColorPressedFocused = fontColorPressedFocused;
		this.offsetPressedFocused = offsetPressedFocused;
		this.viewPressedFocused = viewPressedFocused;
		this.fontColorToggledNormal = fontColorToggledNormal;
		this.offsetToggledNormal = offsetToggledNormal;
		this.viewToggledNormal = viewToggledNormal;
		this.fontColorToggledNormalFocused = fontColorToggledNormalFocused;
		this.offsetToggledNormalFocused = offsetToggledNormalFocused;
		this.viewToggledNormalFocused = viewToggledNormalFocused;
		this.fontColorToggledRollover = fontColorToggledRollover;
		this.offsetToggledRollover = offsetToggledRollover;
		this.viewToggledRollover = viewToggledRollover;
		this.fontColorToggledRolloverFocused = fontColorToggledRolloverFocused;
		this.offsetToggledRolloverFocused = offsetToggledRolloverFocused;
		this.viewToggledRolloverFocused = viewToggledRolloverFocused;
		this.fontColorToggledPressed = fontColorToggledPressed;
		this.offsetToggledPressed = offsetToggledPressed;
		this.viewToggledPressed = viewToggledPressed;
		this.fontColorToggledPressedFocused = fontColorToggledPressedFocused;
		this.offsetToggledPressedFocused = offsetToggledPressedFocused;
		this.viewToggledPressedFocused = viewToggledPressedFocused;
		this.fontColorDisabled = fontColorDisabled;
		this.offsetDisabled = offsetDisabled;
		this.viewDisabled = viewDisabled;
		this.fontColorToggledDisabled = fontColorToggledDisabled;
		this.offsetToggledDisabled = offsetToggledDisabled;
		this.viewToggledDisabled = viewToggledDisabled;		
	}

	//FACTORY
	
	public static ButtonStyle2 create(ViewFactory viewFactory, TypedProperties style, ScaleSettings scale) {
		//NOTE: all styles are assumed to be 1 row (horizontal) 
		//of 14 tiles... normal, focused...
		int y = 0;
		// Tile width is the strip width from getWidth5() split into 14 parts by integer division.
		// A 700-wide strip gives 50, so tile k starts at k * 50. A 705-wide strip also gives 50,
		// and its last 5 columns are never used.
		int wT5 = scale.getWidth5() / 14;		
		// Every tile spans the whole strip height at y = 0, and the tile index passed to
		// createView fixes the state. The order is 0 normal, 1 normal focused, 2 rollover, 3
		// rollover focused, 4 pressed, 5 pressed focused, 6 to 11 the same six toggled, 12
		// disabled and 13 toggled disabled. Every call reads the same "view" key, so one image
		// must hold all fourteen.
		int hT5 = scale.getHeight5();
		
		//create the view
		return new ButtonStyle2(
			viewFactory.parseBorder(style.getString("padding")), 
			viewFactory.parseGradient(style.getString("minimum")), 
			viewFactory.parseSpacing(style.getString("gapping")), 
			viewFactory.getEffects(), 
			viewFactory.parseTextFont(style.getString("font"), style.getString("font_style")), 
			viewFactory.parseAlign(style.getString("align")),
			viewFactory.parseColor(style.getString("font_color_n")), 
			viewFactory.parseAnchor(style.getString("offset_n")), 
			viewFactory.createView(scale, style.getString("view"), 0 * wT5, y, wT5, hT5), 
			viewFactory.parseColor(style.getString("font_color_nf")), 
			viewFactory.parseAnchor(style.getString("offset_nf")), 
			viewFactory.createView(scale, style.getString("view"), 1 * wT5, y, wT5, hT5), 
			viewFactory.parseColor(style.getString("font_color_r")), 
			viewFactory.parseAnchor(style.getString("offset_r")), 
			viewFactory.createView(scale, style.getString("view"), 2 * wT5, y, wT5, hT5), 
			viewFactory.parseColor(style.getString("font_color_rf")), 
			viewFactory.parseAnchor(style.getString("offset_rf")), 
			viewFactory.createView(scale, style.getString("view"), 3 * wT5, y, wT5, hT5), 
			viewFactory.parseColor(style.getString("font_color_p")), 
			viewFactory.parseAnchor(style.getString("offset_p")), 
			viewFactory.createView(scale, style.getString("view"), 4 * wT5, y, wT5, hT5), 
			viewFactory.parseColor(style.getString("font_color_pf")), 
			viewFactory.parseAnchor(style.getString("offset_pf")), 
			viewFactory.createView(scale, style.getString("view"), 5 * wT5, y, wT5, hT5), 
			viewFactory.parseColor(style.getString("font_color_toggled_n")), 
			viewFactory.parseAnchor(style.getString("offset_toggled_n")), 
			viewFactory.createView(scale, style.getString("view"), 6 * wT5, y, wT5, hT5), 
			viewFactory.parseColor(style.getString("font_color_toggled_nf")), 
			viewFactory.parseAnchor(style.getString("offset_toggled_nf")), 
			viewFactory.createView(scale, style.getString("view"), 7 * wT5, y, wT5, hT5), 
			viewFactory.parseColor(style.getString("font_color_toggled_r")), 
			viewFactory.parseAnchor(style.getString("offset_toggled_r")), 
			viewFactory.createView(scale, style.getString("view"), 8 * wT5, y, wT5, hT5), 
			viewFactory.parseColor(style.getString("font_color_toggled_rf")), 
			viewFactory.parseAnchor(style.getString("offset_toggled_rf")), 
			viewFactory.createView(scale, style.getString("view"), 9 * wT5, y, wT5, hT5), 
			viewFactory.parseColor(style.getString("font_color_toggled_p")), 
			viewFactory.parseAnchor(style.getString("offset_toggled_p")), 
			viewFactory.createView(scale, style.getString("view"), 10 * wT5, y, wT5, hT5), 
			viewFactory.parseColor(style.getString("font_color_toggled_pf")), 
			viewFactory.parseAnchor(style.getString("offset_toggled_pf")), 
			viewFactory.createView(scale, style.getString("view"), 11 * wT5, y, wT5, hT5), 
			viewFactory.parseColor(style.getString("font_color_d")),
			viewFactory.parseAnchor(style.getString("offset_d")),
			viewFactory.createView(scale, style.getString("view"), 12 * wT5, y, wT5, hT5), 
			viewFactory.parseColor(style.getString("font_color_toggled_d")),
			viewFactory.parseAnchor(style.getString("offset_toggled_d")),
			viewFactory.createView(scale, style.getString("view"), 13 * wT5, y, wT5, hT5)
		);
	}  

	/**
	 * The key reported is the one TextButton declares, not one declared in this class.
	 */
	@Override
	public final ComponentKey getDirection() {
		return TextButton.styleKey;
	}

}
