/*
 * Holds one fixed set of style values for the option group, parsed by fromAttributes from string
 * properties through a ViewFactory and handed to the constructor in a fixed order. Each of
 * fourteen option states gets a font color, an Offset and a Surface, and the Surfaces are cut from
 * one strip image split into fourteen equal-width slices in the same state order as the fields.
 * OptionGroupView copies these package-private fields into its own arrays, and getDirection
 * returns the key OptionGroupView uses to look this style up.
 */
package com.elvovex.lib.advice;

import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.a.e.text.TextRenderer;
import com.elvovex.lib.pipeline.ComponentKey;
import com.elvovex.lib.pipeline.DirectionProvider;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.ui.layout3.Bounds;
import com.elvovex.lib.ui.layout3.Insets;
import com.elvovex.lib.ui.layout3.Offset;
import com.elvovex.lib.ui.layout3.Point2;
import com.elvovex.lib.ui.layout3.Spacing;
import com.elvovex.lib.ui.layout3.TextAlignment;
import com.elvovex.lib.collection.TypedProperties;
import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.display.audio.Audio;
import com.elvovex.lib.boot.tile.ScaleSettings;

/**
 * Used to describe the style of an OptionGroup view.
 */
public class OptionGroupStyle implements DirectionProvider {

	// global layout settings
	final Orientation orientation; // orientation of options
	final Insets padding; // padding inside group
	final Point2 minimum; // minimum size
	/**
	 * OptionGroupView caps its minimum width and height at this maximum's width and height.
	 */
	final Bounds maximum; // maximum size
	/**
	 * OptionGroupView draws this surface over the model's full width and height.
	 */
	final Surface background; // background
	// option settings
	final Insets optionPadding; // padding inside option
	final Point2 optionMinimum; // minimum option size
	final Spacing optionGapping; // spacing between options
	final Audio optionFrame; // option sound

	// option view settings
	final TextRenderer optionFont; // option font
	final TextAlignment optionAlign; // option text alignment
	// per state: font color, content offset and view
	final int optionColorN;
	/**
	 * Each state has three fields: a color, an Offset (named optionView) and a Surface (named
	 * optionOffset). The states run N, Nf, R, Rf, P, Pf, then their six Toggled forms, then D and
	 * ToggledD, which is also the slice order used in fromAttributes.
	 */
	final Offset optionViewN;
	/**
	 * OptionGroupView puts the N, R and P Surfaces and their Toggled forms into one six-entry
	 * array and the Nf, Rf and Pf ones and their Toggled forms into another, while the colors and
	 * Offsets go into fourteen-entry arrays in field order.
	 */
	final Surface optionOffsetN;
	final int optionColorNf;
	final Offset optionViewNf;
	final Surface optionOffsetNf;
	final int optionColorR;
	final Offset optionViewR;
	final Surface optionOffsetR;
	final int optionColorRf;
	final Offset optionViewRf;
	final Surface optionOffsetRf;
	final int optionColorP;
	final Offset optionViewP;
	final Surface optionOffsetP;
	final int optionColorPf;
	final Offset optionViewPf;
	final Surface optionOffsetPf;
	final int optionColorToggledN;
	final Offset optionViewToggledN;
	final Surface optionOffsetToggledN;
	final int optionColorToggledNf;
	final Offset optionViewToggledNf;
	final Surface optionOffsetToggledNf;
	final int optionColorToggledR;
	final Offset optionViewToggledR;
	final Surface optionOffsetToggledR;
	final int optionColorToggledRf;
	final Offset optionViewToggledRf;
	final Surface optionOffsetToggledRf;
	final int optionColorToggledP;
	final Offset optionViewToggledP;
	final Surface optionOffsetToggledP;
	final int optionColorToggledPf;
	final Offset optionViewToggledPf;
	final Surface optionOffsetToggledPf;
	/**
	 * The two D states come last, after the twelve states that pair a plain and an f variant;
	 * OptionGroupView keeps their Surfaces in a separate two-entry array.
	 */
	final int optionColorD;
	final Offset optionViewD;
	final Surface optionOffsetD;
	final int optionColorToggledD;
	final Offset optionViewToggledD;
	final Surface optionOffsetToggledD;

	/**
	 * Stores every argument unchanged, with no null or range checks. Arguments must follow the
	 * field order, and because each state repeats the same int, Offset, Surface pattern, swapping
	 * two states' arguments still compiles.
	 */
	public OptionGroupStyle(
			Orientation orientation,
			Insets padding,
			Point2 minimum,
			Bounds maximum,
			Surface background,
			Insets optionPadding,
			Point2 optionMinimum,
			Spacing optionGapping,
			Audio optionFrame,
			TextRenderer optionFont,
			TextAlignment optionAlign,
			int optionColorN,
			Offset optionViewN,
			Surface optionOffsetN,
			int optionColorNf,
			Offset optionViewNf,
			Surface optionOffsetNf,
			int optionColorR,
			Offset optionViewR,
			Surface optionOffsetR,
			int optionColorRf,
			Offset optionViewRf,
			Surface optionOffsetRf,
			int optionColorP,
			Offset optionViewP,
			Surface optionOffsetP,
			int optionColorPf,
			Offset optionViewPf,
			Surface optionOffsetPf,
			int optionColorToggledN,
			Offset optionViewToggledN,
			Surface optionOffsetToggledN,
			int optionColorToggledNf,
			Offset optionViewToggledNf,
			Surface optionOffsetToggledNf,
			int optionColorToggledR,
			Offset optionViewToggledR,
			Surface optionOffsetToggledR,
			int optionColorToggledRf,
			Offset optionViewToggledRf,
			Surface optionOffsetToggledRf,
			int optionColorToggledP,
			Offset optionViewToggledP,
			Surface optionOffsetToggledP,
			int optionColorToggledPf,
			Offset optionViewToggledPf,
			Surface optionOffsetToggledPf,
			int optionColorD,
			Offset optionViewD,
			Surface optionOffsetD,
			int optionColorToggledD,
			Offset optionViewToggledD,
			Surface optionOffsetToggledD) {
		// base model
		this.orientation = orientation;
		this.padding = padding;
		this.minimum = minimum;
		this.maximum = maximum;
		this.background = background;
		
		// option model
		this.optionPadding = optionPadding;
		this.optionMinimum = optionMinimum;
		this.optionGapping = optionGapping;
		this.optionFrame = optionFrame;
		this.optionFont = optionFont;
		this.optionAlign = optionAlign;
		
		// option states
		this.optionColorN = optionColorN;
		this.optionViewN = optionViewN;
		this.optionOffsetN = optionOffsetN;
		this.optionColorNf = optionColorNf;
		this.optionViewNf = optionViewNf;
		this.optionOffsetNf = optionOffsetNf;
		this.optionColorR = optionColorR;
		this.optionViewR = optionViewR;
		this.optionOffsetR = optionOffsetR;
		this.optionColorRf = optionColorRf;
		this.optionViewRf = optionViewRf;
		this.optionOffsetRf = optionOffsetRf;
		this.optionColorP = optionColorP;
		this.optionViewP = optionViewP;
		this.optionOffsetP = optionOffsetP;
		this.optionColorPf = optionColorPf;
		this.optionViewPf = optionViewPf;
		this.optionOffsetPf = optionOffsetPf;
		this.optionColorToggledN = optionColorToggledN;
		this.optionViewToggledN = optionViewToggledN;
		this.optionOffsetToggledN = optionOffsetToggledN;
		this.optionColorToggledNf = optionColorToggledNf;
		this.optionViewToggledNf = optionViewToggledNf;
		this.optionOffsetToggledNf = optionOffsetToggledNf;
		this.optionColorToggledR = optionColorToggledR;
		this.optionViewToggledR = optionViewToggledR;
		this.optionOffsetToggledR = optionOffsetToggledR;
		this.optionColorToggledRf = optionColorToggledRf;
		this.optionViewToggledRf = optionViewToggledRf;
		this.optionOffsetToggledRf = optionOffsetToggledRf;
		this.optionColorToggledP = optionColorToggledP;
		this.optionViewToggledP = optionViewToggledP;
		this.optionOffsetToggledP = optionOffsetToggledP;
		this.optionColorToggledPf = optionColorToggledPf;
		this.optionViewToggledPf = optionViewToggledPf;
		this.optionOffsetToggledPf = optionOffsetToggledPf;
		this.optionColorD = optionColorD;
		this.optionViewD = optionViewD;
		this.optionOffsetD = optionOffsetD;
		this.optionColorToggledD = optionColorToggledD;
		this.optionViewToggledD = optionViewToggledD;
		this.optionOffsetToggledD = optionOffsetToggledD;
	}

	/**
	 * Returns an option group attributes object resulting from the passed attributes.
	 */
	public static OptionGroupStyle fromAttributes(ViewFactory source, TypedProperties properties, ScaleSettings settings, ScaleSettings themeifiedAttributes) {
		// the option views are 14 equally wide slices next to each other
		int optionWidth = themeifiedAttributes.getWidth() / 14;
		// Each slice spans the full height of the source, so a 280 by 20 image gives 20 by 20
		// slices. The width is integer-divided, so remainder columns at the right are never read:
		// width 290 gives 20-wide slices and leaves 10 columns unused, and any width below 14
		// gives zero-wide slices.
		int optionHeight = themeifiedAttributes.getHeight();
		
		// translate property values into the elements needed
		Orientation orientation = source.parseOrientation(properties.getString("orientation")); 
		// Padding values go through parseBorder and minimum sizes through parseGradient, whose
		// results are used as Insets and Point2.
		Insets padding = source.parseBorder(properties.getString("padding"));
		Point2 minimum = source.parseGradient(properties.getString("minimum"));
		// The local maximun is passed as the constructor's maximum argument.
		Bounds maximun = source.parseShape(properties.getString("maximum"));
		// The background is built from settings, while every option slice is cut using
		// themeifiedAttributes, so the two ScaleSettings arguments play different roles.
		Surface background = source.parseView(settings, properties.getString("background"));
		
		Insets optionPadding = source.parseBorder(properties.getString("option_padding"));
		Point2 optionMinimum = source.parseGradient(properties.getString("option_minimum"));
		Spacing optionGapping = source.parseSpacing(properties.getString("option_gapping"));
		// The sound has no property key; it comes straight from the factory's getEffects.
		Audio optionFrame = source.getEffects();
		// The font is built from two properties, the font and its style.
		TextRenderer optionFont = source.parseTextFont(properties.getString("option_font"), properties.getString("option_font_style"));
		TextAlignment optionAlign = source.parseAlign(properties.getString("option_align"));
		
		int optionColorN = source.parseColor(properties.getString("option_font_color_n"));
		Offset optionViewN = source.parseAnchor(properties.getString("option_offset_n"));
		// Every state reads the same option_view property, and state k takes the slice starting at
		// x = k*optionWidth, y = 0. For example, with optionWidth 20 the Nf slice starts at x 20
		// and the ToggledD slice at x 260.
		Surface optionOffsetN = source.createView(themeifiedAttributes, properties.getString("option_view"), 0*optionWidth, 0, optionWidth, optionHeight);
		// Each state reads option_font_color_ and option_offset_ keys ending in the lower-case
		// state name, with Toggled written as toggled_, for example option_font_color_toggled_nf.
		int optionColorNf = source.parseColor(properties.getString("option_font_color_nf"));
		Offset optionViewNf = source.parseAnchor(properties.getString("option_offset_nf"));
		Surface optionOffsetNf = source.createView(themeifiedAttributes, properties.getString("option_view"), 1*optionWidth, 0, optionWidth, optionHeight);
		int optionColorR = source.parseColor(properties.getString("option_font_color_r"));
		Offset optionViewR = source.parseAnchor(properties.getString("option_offset_r"));
		Surface optionOffsetR = source.createView(themeifiedAttributes, properties.getString("option_view"), 2*optionWidth, 0, optionWidth, optionHeight);
		int optionColorRf = source.parseColor(properties.getString("option_font_color_rf"));
		Offset optionViewRf = source.parseAnchor(properties.getString("option_offset_rf"));
		Surface optionOffsetRf = source.createView(themeifiedAttributes, properties.getString("option_view"), 3*optionWidth, 0, optionWidth, optionHeight);
		int optionColorP = source.parseColor(properties.getString("option_font_color_p"));
		Offset optionViewP = source.parseAnchor(properties.getString("option_offset_p"));
		Surface optionOffsetP = source.createView(themeifiedAttributes, properties.getString("option_view"), 4*optionWidth, 0, optionWidth, optionHeight);
		int optionColorPf = source.parseColor(properties.getString("option_font_color_pf"));
		Offset optionViewPf = source.parseAnchor(properties.getString("option_offset_pf"));
		Surface optionOffsetPf = source.createView(themeifiedAttributes, properties.getString("option_view"), 5*optionWidth, 0, optionWidth, optionHeight);
		// The Toggled states take slices 6 to 11, in the same N, Nf, R, Rf, P, Pf order as slices
		// 0 to 5.
		int optionColorToggledN = source.parseColor(properties.getString("option_font_color_toggled_n"));
		Offset optionViewToggledN = source.parseAnchor(properties.getString("option_offset_toggled_n"));
		Surface optionOffsetToggledN = source.createView(themeifiedAttributes, properties.getString("option_view"), 6*optionWidth, 0, optionWidth, optionHeight);
		int optionColorToggledNf = source.parseColor(properties.getString("option_font_color_toggled_nf"));
		Offset optionViewToggledNf = source.parseAnchor(properties.getString("option_offset_toggled_nf"));
		Surface optionOffsetToggledNf = source.createView(themeifiedAttributes, properties.getString("option_view"), 7*optionWidth, 0, optionWidth, optionHeight);
		int optionColorToggledR = source.parseColor(properties.getString("option_font_color_toggled_r"));
		Offset optionViewToggledR = source.parseAnchor(properties.getString("option_offset_toggled_r"));
		Surface optionOffsetToggledR = source.createView(themeifiedAttributes, properties.getString("option_view"), 8*optionWidth, 0, optionWidth, optionHeight);
		int optionColorToggledRf = source.parseColor(properties.getString("option_font_color_toggled_rf"));
		Offset optionViewToggledRf = source.parseAnchor(properties.getString("option_offset_toggled_rf"));
		Surface optionOffsetToggledRf = source.createView(themeifiedAttributes, properties.getString("option_view"), 9*optionWidth, 0, optionWidth, optionHeight);
		int optionColorToggledP = source.parseColor(properties.getString("option_font_color_toggled_p"));
		Offset optionViewToggledP = source.parseAnchor(properties.getString("option_offset_toggled_p"));
		Surface optionOffsetToggledP = source.createView(themeifiedAttributes, properties.getString("option_view"), 10*optionWidth, 0, optionWidth, optionHeight);
		int optionColorToggledPf = source.parseColor(properties.getString("option_font_color_toggled_pf"));
		Offset optionViewToggledPf = source.parseAnchor(properties.getString("option_offset_toggled_pf"));
		Surface optionOffsetToggledPf = source.createView(themeifiedAttributes, properties.getString("option_view"), 11*optionWidth, 0, optionWidth, optionHeight);
		// D and ToggledD take the last two slices, 12 and 13, so the ToggledD slice ends at
		// 14*optionWidth, which never passes the source width.
		int optionColorD = source.parseColor(properties.getString("option_font_color_d"));
		Offset optionViewD = source.parseAnchor(properties.getString("option_offset_d"));
		Surface optionOffsetD = source.createView(themeifiedAttributes, properties.getString("option_view"), 12*optionWidth, 0, optionWidth, optionHeight);
		int optionColorToggledD = source.parseColor(properties.getString("option_font_color_toggled_d"));
		Offset optionViewToggledD = source.parseAnchor(properties.getString("option_offset_toggled_d"));
		Surface optionOffsetToggledD = source.createView(themeifiedAttributes, properties.getString("option_view"), 13*optionWidth, 0, optionWidth, optionHeight);
		
		// Arguments go in the constructor's exact order, each state's color, Offset and Surface
		// together.
		return new OptionGroupStyle(orientation, padding, minimum, maximun, background, optionPadding, optionMinimum, optionGapping, optionFrame, optionFont, optionAlign, optionColorN, optionViewN, optionOffsetN, optionColorNf, optionViewNf, optionOffsetNf, optionColorR, optionViewR, optionOffsetR, optionColorRf, optionViewRf, optionOffsetRf, optionColorP, optionViewP, optionOffsetP, optionColorPf, optionViewPf, optionOffsetPf, optionColorToggledN, optionViewToggledN, optionOffsetToggledN, optionColorToggledNf, optionViewToggledNf, optionOffsetToggledNf, optionColorToggledR, optionViewToggledR, optionOffsetToggledR, optionColorToggledRf, optionViewToggledRf, optionOffsetToggledRf, optionColorToggledP, optionViewToggledP, optionOffsetToggledP, optionColorToggledPf, optionViewToggledPf, optionOffsetToggledPf, optionColorD, optionViewD, optionOffsetD, optionColorToggledD, optionViewToggledD, optionOffsetToggledD);
	}

	@Override
	public final ComponentKey getDirection() {
		// Returns OptionGroupView.TYPE, the same key OptionGroupView's factory constructor passes
		// to ViewFactory.find before casting the result to OptionGroupStyle.
		return OptionGroupView.TYPE;
	}

	
}
