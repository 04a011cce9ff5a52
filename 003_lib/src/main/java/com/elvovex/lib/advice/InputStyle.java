/*
 * Builds the style for input controls from a style sheet and hands every value to BaseStyle
 * unchanged. fromStyleSheet converts keyed strings through the ViewFactory into insets, colours,
 * fonts and surfaces. getDirection returns InputStyleDef.KEY, the key under which InputStyleDef
 * later fetches this object.
 */
package com.elvovex.lib.advice;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.tile.ScaleSettings;
import com.elvovex.lib.boot.input.Updatable;
import com.elvovex.lib.collection.TypedProperties;
import com.elvovex.lib.a.e.text.TextRenderer;
import com.elvovex.lib.pipeline.ComponentKey;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.ui.layout3.Insets;
import com.elvovex.lib.ui.layout3.Point2;

public class InputStyle extends BaseStyle {

	public InputStyle(Insets padding, Point2 minimum, Updatable updatable, Surface viewLeft, Surface viewCenter, Surface viewRight,
			TextRenderer font, int fontColorNormal, Surface normalView, int fontColorRollover, Surface rolloverView,
			int fontColorPressed, Surface pressedView, int fontColorFocused, Surface focusedView,
			int fontColorDisabled, Surface disabledView, int fillColor, int fillColorBackground,
			TextRenderer labelFont, int labelFontColor) {
		super(padding, minimum, updatable, viewLeft, viewCenter, viewRight, 
				font, fontColorNormal, normalView, fontColorRollover, rolloverView, fontColorPressed, pressedView, fontColorFocused, focusedView, fontColorDisabled, disabledView,
				fillColor, fillColorBackground,
				labelFont, labelFontColor);
	}

	/**
	 * Uses the same keys and slicing as ButtonStyle.fromStyleSheet, so a change to the sheet
	 * layout has to be made in both. No key is checked for absence here; what a missing key yields
	 * depends on TypedProperties and ViewFactory.
	 */
	public static InputStyle fromStyleSheet(ViewFactory viewFactory, TypedProperties styleSheet, ScaleSettings scaleSettings) {
		// calculate sizes
		int w = scaleSettings.getWidth5();
		// The input_view image is split into five equal-width columns by integer division. A width
		// of 150 gives 30-pixel columns, and a width of 153 still gives 30 with 3 pixels left
		// unused.
		int i = w / 5;
		int h = scaleSettings.getHeight5();
		// State views are cut from column 0 to column 4 in BaseStyle's state order: normal,
		// rollover, pressed, focused, disabled. With 30-pixel columns the x origins are 0, 30, 60,
		// 90 and 120, all at y = 0 with height h.
		return new InputStyle(
			/* padding */ viewFactory.parseBorder(styleSheet.getString("padding")), 
			/* minimum */ viewFactory.parseGradient(styleSheet.getString("minimum")), 
			/* updatable */ viewFactory.getPrimaryUpdatable(), 
			/* viewLeft */ viewFactory.getPrimarySurface(), 
			/* viewCenter */ viewFactory.getSecondarySurface(), 
			/* viewRight */ viewFactory.getTertiarySurface(), 
			/* font */ viewFactory.parseTextFont(styleSheet.getString("input_font"), styleSheet.getString("input_font_style")), 
		/* colorNormal */ viewFactory.parseColor(styleSheet.getString("input_font_color_n")), 
			/* viewNormal */ viewFactory.createView(scaleSettings, styleSheet.getString("input_view"), 0*i, 0, i, h), 
		/* colorRollover */ viewFactory.parseColor(styleSheet.getString("input_font_color_r")), 
			/* viewRollover */ viewFactory.createView(scaleSettings, styleSheet.getString("input_view"), 1*i, 0, i, h), 
		/* colorPressed */ viewFactory.parseColor(styleSheet.getString("input_font_color_p")), 
			/* viewPressed */ viewFactory.createView(scaleSettings, styleSheet.getString("input_view"), 2*i, 0, i, h), 
		/* colorFocused */ viewFactory.parseColor(styleSheet.getString("input_font_color_f")), 
			/* viewFocused */ viewFactory.createView(scaleSettings, styleSheet.getString("input_view"), 3*i, 0, i, h), 
		/* colorDisabled */ viewFactory.parseColor(styleSheet.getString("input_font_color_d")), 
			/* viewDisabled */ viewFactory.createView(scaleSettings, styleSheet.getString("input_view"), 4*i, 0, i, h), 
			/* fillColor */ viewFactory.parseColor(styleSheet.getString("input_fill_color")), 
			/* fillColorBckground */ viewFactory.parseColor(styleSheet.getString("input_fill_color_bg")), 
			/* labelFont */ viewFactory.parseTextFont(styleSheet.getString("label_font"), styleSheet.getString("label_font_style")), 
			/* labelFontColor */ viewFactory.parseColor(styleSheet.getString("label_font_color"))
		);
	}

	/**
	 * Final, so no subclass can report a key other than InputStyleDef.KEY.
	 */
	@Override
	public final ComponentKey getDirection() {
		return InputStyleDef.KEY;
	}

}
