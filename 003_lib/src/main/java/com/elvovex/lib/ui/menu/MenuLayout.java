package com.elvovex.lib.ui.menu;

import com.elvovex.lib.a.e.text.TextRenderer;
import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.display.audio.Audio;
import com.elvovex.lib.boot.tile.ScaleSettings;
import com.elvovex.lib.collection.TypedProperties;
import com.elvovex.lib.pipeline.ComponentKey;
import com.elvovex.lib.pipeline.DirectionProvider;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.ui.layout3.Bounds;
import com.elvovex.lib.ui.layout3.Insets;
import com.elvovex.lib.ui.layout3.Offset;
import com.elvovex.lib.ui.layout3.Point2;
import com.elvovex.lib.ui.layout3.Spacing;
import com.elvovex.lib.ui.layout3.TextAlignment;

/** Defines the layout of the menu panel and its options. */
public class MenuLayout implements DirectionProvider {
	
	/** The panel image source. */
	final Surface bounds;
	
	/** The panel padding. */
	final Insets padding;
	
	/** The panel minimum size. */
	final Point2 minimum;
	
	/** The panel maximum size. */
	final Bounds maximum;
	
	/** The option padding. */
	final Insets optionPadding;
	
	/** The option minimum size. */
	final Point2 optionMinimum;
	
	/** The spacing between buttons (horizontal and vertical spacing). */
	final Spacing optionGapping;
	
	/** The button text alignment. */
	final TextAlignment optionAlign;

	/** The button font. */
	final Audio optionFont;
	
	/** The button text style. */
	final TextRenderer optionFontStyle;
	
	/** The button's normal text color. */
	final int optionFontColorN;	

	/** The button's normal text offset. */
	final Offset optionOffsetN;
	
	/** The button's normal image background. */
	final Surface optionViewN;
	
	/** The button's rollover text color. */
	final int optionFontColorR;	

	/** The button's rollover text offset. */
	final Offset optionOffsetR;
	
	/** The button's rollover image background. */
	final Surface optionViewR;
	
	/** The button's pressed text color. */
	final int optionFontColorP;	

	/** The button's pressed text offset. */
	final Offset optionOffsetP;
	
	/** The button's pressed image background. */
	final Surface optionViewP;

	/** The button's selected text color. */
	final int optionFontColorA;	

	/** The button's selected text offset. */
	final Offset optionOffsetA;
	
	/** The button's selected image background. */
	final Surface optionViewA;

	/** The button's text color for state D. */
	final int optionFontColorD;	

	/** The button's text offset for state D. */
	final Offset optionOffsetD;
	
	/** The button's image background for state D. */
	final Surface optionViewD;
	
	// divider view
	final Surface dividerView;
	
	// minimal views
	final Surface minimalView1;
	/**
	 * Five copies of the same minimal view source, each cut from its own column of the shared
	 * sheet.
	 */
	final Surface minimalView2;
	final Surface minimalView3;
	final Surface minimalView4;
	final Surface minimalView5;
	
	//
	// -----------------------------------------------------------------------------------------------
	//
	
	/** Constructs using explicit parameters. */
	public MenuLayout(
			// panel parameter
			Surface bounds, Insets padding, Point2 minimum, Bounds maximum,
			// button parameter (padding, minimum and gapping)
			Insets optionPadding, Point2 optionMinimum, Spacing optionGapping,
			// button parameter (option)
			TextAlignment optionAlign, Audio optionFont, TextRenderer optionFontStyle,
			int optionFontColorN, Offset optionOffsetN, Surface optionViewN,
			int optionFontColorR, Offset optionOffsetR, Surface optionViewR,
			int optionFontColorP, Offset optionOffsetP, Surface optionViewP,
			int optionFontColorA, Offset optionOffsetA, Surface optionViewA,
			int optionFontColorD, Offset optionOffsetD, Surface optionViewD,
			// divider parameter (option)
			Surface dividerView,
			// minimal parameter (option)
			Surface minimalView1, Surface minimalView2, Surface minimalView3, Surface minimalView4, Surface minimalView5) {
		// panel parameter
		this.bounds = bounds;
		// All fields are stored as given, with no null checks or copies, so a later change to a
		// passed object shows through here.
		this.padding = padding;
		this.minimum = minimum;
		this.maximum = maximum;
		// button parameter (padding, minimum and gapping)
		this.optionPadding = optionPadding;
		this.optionMinimum = optionMinimum;
		this.optionGapping = optionGapping;
		// button parameter (option)
		this.optionAlign = optionAlign;
		this.optionFont = optionFont;
		this.optionFontStyle = optionFontStyle;
		this.optionFontColorN = optionFontColorN;
		this.optionOffsetN = optionOffsetN;
		this.optionViewN = optionViewN;
		this.optionFontColorR = optionFontColorR;
		this.optionOffsetR = optionOffsetR;
		this.optionViewR = optionViewR;
		this.optionFontColorP = optionFontColorP;
		this.optionOffsetP = optionOffsetP;
		this.optionViewP = optionViewP;	
		this.optionFontColorA = optionFontColorA;
		this.optionOffsetA = optionOffsetA;
		this.optionViewA = optionViewA;
		this.optionFontColorD = optionFontColorD;
		this.optionOffsetD = optionOffsetD;
		this.optionViewD = optionViewD;	
		// divider parameter (option)
		this.dividerView = dividerView;
		// minimal parameter (option)
		this.minimalView1 = minimalView1;
		this.minimalView2 = minimalView2;
		this.minimalView3 = minimalView3;
		this.minimalView4 = minimalView4;
		this.minimalView5 = minimalView5;
	}
	
	/** Construction using properties. */
	public static MenuLayout create(ViewFactory factory, TypedProperties p, ScaleSettings scale) {
		// split into 12 columns
		int w = scale.getWidth5() / 12;
		// Integer division drops any remainder, so with a width of 605 the last 5 pixels fall
		// outside every column.
		int h = scale.getHeight5();
		
		// create panel
		return new MenuLayout(
				// panel parameter
				factory.createView(scale, p.getString("panel"), 0*w, 0, w, h), factory.parseBorder(p.getString("panel_padding")), factory.parseGradient(p.getString("panel_minimum")), factory.parseShape(p.getString("panel_maximum")),
				// button parameter (padding, minimum and gapping)
				factory.parseBorder(p.getString("option_padding")), factory.parseGradient(p.getString("option_minimum")), factory.parseSpacing(p.getString("option_gapping")),
				// button parameter (alignment and font)
				factory.parseAlign(p.getString("option_align")), factory.getEffects(), factory.parseTextFont(p.getString("option_font"), p.getString("option_font_style")),
				
				// button parameter (option)
				factory.parseColor(p.getString("option_font_color_n")), factory.parseAnchor(p.getString("option_offset_n")), factory.createView(scale, p.getString("option_view"), 1*w, 0, w, h),
				factory.parseColor(p.getString("option_font_color_r")), factory.parseAnchor(p.getString("option_offset_r")), factory.createView(scale, p.getString("option_view"), 2*w, 0, w, h),
				factory.parseColor(p.getString("option_font_color_p")), factory.parseAnchor(p.getString("option_offset_p")), factory.createView(scale, p.getString("option_view"), 3*w, 0, w, h),
				factory.parseColor(p.getString("option_font_color_a")), factory.parseAnchor(p.getString("option_offset_a")), factory.createView(scale, p.getString("option_view"), 4*w, 0, w, h),
				factory.parseColor(p.getString("option_font_color_d")), factory.parseAnchor(p.getString("option_offset_d")), factory.createView(scale, p.getString("option_view"), 5*w, 0, w, h),
		
				// divider parameter (option)
				factory.createView(scale, p.getString("option_view_divider"), 6*w, 0, w, h),
				
				// minimal parameter (option)
				factory.createView(scale, p.getString("option_view_minimal"), 7*w, 0, w, h),
				factory.createView(scale, p.getString("option_view_minimal"), 8*w, 0, w, h),
				factory.createView(scale, p.getString("option_view_minimal"), 9*w, 0, w, h),
				factory.createView(scale, p.getString("option_view_minimal"), 10*w, 0, w, h),
				factory.createView(scale, p.getString("option_view_minimal"), 11*w, 0, w, h));
	}
	
	@Override
	public final ComponentKey getDirection() {
		// Every layout reports the same direction key, whatever its properties hold.
		return ButtonTheme.defaults;
	}
	
}
