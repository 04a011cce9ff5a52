/*
 * Holds text styling for a view: spacing, effects, font, alignment and, for each of 14 states, a
 * text colour and a background surface. The states are normal, roll and push, each with and
 * without focus, the same six when selected, plus disabled and selected disabled. create parses
 * the shared settings and colours from properties and cuts every surface from one image strip,
 * with one equal-width slot per state. getDirection supplies the registration key.
 */
package com.elvovex.lib.advice;

import com.elvovex.lib.a.e.text.TextRenderer;
import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.display.audio.Audio;
import com.elvovex.lib.boot.tile.ScaleSettings;
import com.elvovex.lib.collection.TypedProperties;
import com.elvovex.lib.pipeline.ComponentKey;
import com.elvovex.lib.pipeline.DirectionProvider;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.ui.layout3.Spacing;
import com.elvovex.lib.ui.layout3.TextAlignment;

public class TextStyle implements DirectionProvider {

	// finals
	final Spacing layout;
	/**
	 * Taken from the factory's getEffects, not from the properties.
	 */
	final Audio theme;
	final TextRenderer font;
	final TextAlignment alignment;
	
	// finals normal states
	final int normalColor;
	/**
	 * Each state pairs a text colour with a surface; normal views sit at image slots 0 and 1, roll
	 * at 2 and 3, push at 4 and 5.
	 */
	final Surface normalView;
	final int normalFocusColor;
	final Surface normalFocusView;
	
	final int rollColor;
	final Surface rollView;
	final int rollFocusColor;
	final Surface rollFocusView;

	final int pushColor;
	final Surface pushView;
	final int pushFocusColor;
	final Surface pushFocusView;

	// finals selected states
	final int selectedNormalColor;
	/**
	 * Selected states repeat the same layout at slots 6 to 11.
	 */
	final Surface selectedNormalView;
	final int selectedNormalFocusColor;
	final Surface selectedNormalFocusView;
	
	final int selectedRollColor;
	final Surface selectedRollView;
	final int selectedRollFocusColor;
	final Surface selectedRollFocusView;

	final int selectedPushColor;
	final Surface selectedPushView;
	final int selectedPushFocusColor;
	final Surface selectedPushFocusView;

	// finals special states
	final int disabledColor;
	/**
	 * Disabled uses slot 12 and selected disabled slot 13, the last of the 14.
	 */
	final Surface disabledView;
	final int selectedDisabledColor;
	final Surface selectedDisabledView;

	/**
	 * Takes 32 positional arguments: four shared settings, then a colour and a surface per state
	 * in field order. Neighbouring parameters share types, so swapped arguments still compile but
	 * show the wrong colour or image.
	 */
	public TextStyle(Spacing layout, Audio theme, TextRenderer textRenderer, TextAlignment align, 
			int normalColor, Surface normalView, int normalFocusColor, Surface normalFocusView,
			int rollColor, Surface rollView, int rollFocusColor, Surface rollFocusView,
			int pushColor, Surface pushView, int pushFocusColor, Surface pushFocusView,
			int selectedNormalColor, Surface selectedNormalView, int selectedNormalFocusColor, Surface selectedNormalFocusView, 
			int selectedRollColor, Surface selectedRollView, int selectedRollFocusColor, Surface selectedRollFocusView,
			int selectedPushColor, Surface selectedPushView, int selectedPushFocusColor, Surface selectedPushFocusView,
			int disabledColor, Surface disabledView, int selectedDisabledColor, Surface selectedDisabledView) {
		this.layout = layout;
		this.theme = theme;
		this.font = textRenderer;
		this.alignment = align;
		
		// [normal]
		this.normalColor = normalColor;
		this.normalView = normalView;
		this.normalFocusColor = normalFocusColor;
		this.normalFocusView = normalFocusView;
		
		this.rollColor = rollColor;
		this.rollView = rollView;
		this.rollFocusColor = rollFocusColor;
		this.rollFocusView = rollFocusView;

		this.pushColor = pushColor;
		this.pushView = pushView;
		this.pushFocusColor = pushFocusColor;
		this.pushFocusView = pushFocusView;

		// [selected]
		this.selectedNormalColor = selectedNormalColor;
		this.selectedNormalView = selectedNormalView;
		this.selectedNormalFocusColor = selectedNormalFocusColor;
		this.selectedNormalFocusView = selectedNormalFocusView;

		this.selectedRollColor = selectedRollColor;
		this.selectedRollView = selectedRollView;
		this.selectedRollFocusColor = selectedRollFocusColor;
		this.selectedRollFocusView = selectedRollFocusView;

		this.selectedPushColor = selectedPushColor;
		this.selectedPushView = selectedPushView;
		this.selectedPushFocusColor = selectedPushFocusColor;
		this.selectedPushFocusView = selectedPushFocusView;

		// [special]
		this.disabledColor = disabledColor;
		this.disabledView = disabledView;
		this.selectedDisabledColor = selectedDisabledColor;
		this.selectedDisabledView = selectedDisabledView;
	}

 	/**
 	 * Each colour comes from a font_color_ property: suffixes n, r and p mean normal, roll and
 	 * push, an added f means focus, a selected_ prefix marks selected states, and d means
 	 * disabled. All 14 surfaces come from the single view property.
 	 */
 	public static TextStyle create(ViewFactory viewFactory, TypedProperties properties, ScaleSettings scale) {
 		// create components (the view image holds 14 states side by side)
 		int halfWidth = scale.getWidth5() / 14;
 		// The strip is split into 14 equal slots by integer division, each taking the full height.
 		// Example: width 700 gives 50-wide slots, so slot 3 spans x 150 to 200; width 710 also
 		// gives 50 and leaves the last 10 pixels unused.
 		int fullHeight = scale.getHeight5();

 		// i advances once per createView call, and Java evaluates arguments left to right, so each
 		// surface's slot follows its argument position. Reordering or inserting an argument shifts
 		// every later state to a different slice.
 		int i = 0;
 		// All 14 createView calls read the same view property with the same scale and differ only
 		// in x offset.
 		return new TextStyle(
				viewFactory.parseSpacing(properties.getString("gapping")), // gapping
				viewFactory.getEffects(), // theme
				viewFactory.parseTextFont(properties.getString("font"), properties.getString("font_style")), // font
				viewFactory.parseAlign(properties.getString("align")), // alignment
	
				// [normal]
				viewFactory.parseColor(properties.getString("font_color_n")), // normal color
				viewFactory.createView(scale, properties.getString("view"), (i++)*halfWidth, 0, halfWidth, fullHeight),
				viewFactory.parseColor(properties.getString("font_color_nf")), // normal focus color
				viewFactory.createView(scale, properties.getString("view"), (i++)*halfWidth, 0, halfWidth, fullHeight),
				
				viewFactory.parseColor(properties.getString("font_color_r")), // roll color
				viewFactory.createView(scale, properties.getString("view"), (i++)*halfWidth, 0, halfWidth, fullHeight),
				viewFactory.parseColor(properties.getString("font_color_rf")), // roll focus color
				viewFactory.createView(scale, properties.getString("view"), (i++)*halfWidth, 0, halfWidth, fullHeight),

				viewFactory.parseColor(properties.getString("font_color_p")), // push color
				viewFactory.createView(scale, properties.getString("view"), (i++)*halfWidth, 0, halfWidth, fullHeight),
				viewFactory.parseColor(properties.getString("font_color_pf")), // push focus color
				viewFactory.createView(scale, properties.getString("view"), (i++)*halfWidth, 0, halfWidth, fullHeight),

				// [selected]
				viewFactory.parseColor(properties.getString("font_color_selected_n")), // selected normal color
				viewFactory.createView(scale, properties.getString("view"), (i++)*halfWidth, 0, halfWidth, fullHeight),
				viewFactory.parseColor(properties.getString("font_color_selected_nf")), // selected normal focus color
				viewFactory.createView(scale, properties.getString("view"), (i++)*halfWidth, 0, halfWidth, fullHeight),
				
				viewFactory.parseColor(properties.getString("font_color_selected_r")), // selected roll color
				viewFactory.createView(scale, properties.getString("view"), (i++)*halfWidth, 0, halfWidth, fullHeight),
				viewFactory.parseColor(properties.getString("font_color_selected_rf")), // selected roll focus color
				viewFactory.createView(scale, properties.getString("view"), (i++)*halfWidth, 0, halfWidth, fullHeight),
				
				viewFactory.parseColor(properties.getString("font_color_selected_p")), // selected push color
				viewFactory.createView(scale, properties.getString("view"), (i++)*halfWidth, 0, halfWidth, fullHeight),
				viewFactory.parseColor(properties.getString("font_color_selected_pf")), // selected push focus color
				viewFactory.createView(scale, properties.getString("view"), (i++)*halfWidth, 0, halfWidth, fullHeight),

				// [special]
				viewFactory.parseColor(properties.getString("font_color_d")), // disabled color
				viewFactory.createView(scale, properties.getString("view"), (i++)*halfWidth, 0, halfWidth, fullHeight),
				viewFactory.parseColor(properties.getString("font_color_selected_d")), // selected disabled color
				viewFactory.createView(scale, properties.getString("view"), (i++)*halfWidth, 0, halfWidth, fullHeight));		
	}

	/**
	 * Registers this style under ButtonView.TYPE rather than a key of its own.
	 */
	@Override
	public final ComponentKey getDirection() {
		return ButtonView.TYPE;
	}

}
