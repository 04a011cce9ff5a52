/*
 * Extends the shared panel settings with per-option ones: a sound, an offset, option padding,
 * minimum size, gap, alignment and font, plus a colour, offset and background surface for each of
 * the normal, rollover and pressed states. create builds all of them from string properties
 * through a ViewFactory, cutting the three state backgrounds out of one option_view image.
 * getDirection returns SelectPanel.KEY, linking these args to the panel that reads them.
 */
package com.elvovex.lib.ui.menu;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.display.audio.Audio;
import com.elvovex.lib.boot.tile.ScaleSettings;
import com.elvovex.lib.animation.tween.Animatable;
import com.elvovex.lib.collection.TypedProperties;
import com.elvovex.lib.a.e.text.TextRenderer;
import com.elvovex.lib.pipeline.ComponentKey;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.ui.layout3.Bounds;
import com.elvovex.lib.ui.layout3.Insets;
import com.elvovex.lib.ui.layout3.Offset;
import com.elvovex.lib.ui.layout3.Point2;
import com.elvovex.lib.ui.layout3.Spacing;
import com.elvovex.lib.ui.layout3.TextAlignment;

public class SelectPanelArgs extends PanelArgs {
	
	// instance
	
	// main
	final Audio drawer;

	// layout
	final Offset offset;
	final Insets optionPadding;
	final Point2 optionMinimum; // x,y
	final Spacing optionGapping;
	final TextAlignment optionAlign;
	final TextRenderer optionFont;
	
	// themes
	final int normalFontColor;
	final Offset normalView;
	final Surface normalIcon;
	final int rolloverFontColor;
	final Offset rolloverView;
	final Surface rolloverIcon;
	final int pressedFontColor;
	final Offset pressedView;
	final Surface pressedIcon;
	
	/**
	 * Stores every argument exactly as given, with no checks.
	 */
	public SelectPanelArgs(Animatable transitionIn, Animatable transitionOut, Surface panel, Insets panelPadding, Point2 panelMinimum,
			Bounds panelMaximum, Surface panelBackground, Audio drawer, Offset offset, Insets optionPadding, Point2 optionMinimum, 
			Spacing optionGapping, TextAlignment optionAlign, TextRenderer optionFont, int normalFontColor, Offset normalView, Surface normalIcon,
			int rolloverFontColor, Offset rolloverView, Surface rolloverIcon, int pressedFontColor, Offset pressedView, Surface pressedIcon) {
		super(transitionIn, transitionOut, panel, panelPadding, panelMinimum, panelMaximum, panelBackground);
		this.drawer = drawer;
		this.offset = offset;
		this.optionPadding = optionPadding;
		this.optionMinimum = optionMinimum;
		this.optionGapping = optionGapping;
		this.optionAlign = optionAlign;
		this.optionFont = optionFont;
		this.normalFontColor = normalFontColor;
		this.normalView = normalView;
		this.normalIcon = normalIcon;
		this.rolloverFontColor = rolloverFontColor;
		this.rolloverView = rolloverView;
		this.rolloverIcon = rolloverIcon;
		this.pressedFontColor = pressedFontColor;
		this.pressedView = pressedView;
		this.pressedIcon = pressedIcon;
	}

	@SuppressWarnings("deprecation")
	public static SelectPanelArgs create(ViewFactory factory, TypedProperties properties, ScaleSettings panelScale, ScaleSettings optionScale) {
		// the option view holds the normal, rollover and pressed states side by side
		int width = optionScale.getWidth5() / 3;
		int height = optionScale.getHeight5();
		// Arguments must follow the constructor order. The background and the sound come from
		// factory.getPrimarySurface() and factory.getEffects() rather than from properties, and
		// the _n, _r and _p keys feed the normal, rollover and pressed slots.
		return new SelectPanelArgs(
				factory.parseTransition(properties.getString("transition")),
				factory.parseTransition(properties.getString("transition_out")),
				factory.parseView(panelScale, properties.getString("panel")),
				factory.parseBorder(properties.getString("panel_padding")),
				factory.parseGradient(properties.getString("panel_minimum")),
				factory.parseShape(properties.getString("panel_maximum")),
				factory.getPrimarySurface(),
				factory.getEffects(),
				factory.parseAnchor(properties.getString("offset")),
				factory.parseBorder(properties.getString("option_padding")),
				factory.parseGradient(properties.getString("option_minimum")),
				factory.parseSpacing(properties.getString("option_gapping")),
				factory.parseAlign(properties.getString("option_align")),
				factory.parseTextFont(properties.getString("option_font"), properties.getString("option_font_style")),
				factory.parseColor(properties.getString("option_font_color_n")),
				factory.parseAnchor(properties.getString("option_offset_n")),
				factory.createView(optionScale, properties.getString("option_view"), 0 * width, 0, width, height),
				factory.parseColor(properties.getString("option_font_color_r")),
				factory.parseAnchor(properties.getString("option_offset_r")),
				factory.createView(optionScale, properties.getString("option_view"), 1 * width, 0, width, height),				
				factory.parseColor(properties.getString("option_font_color_p")),
				factory.parseAnchor(properties.getString("option_offset_p")),
				factory.createView(optionScale, properties.getString("option_view"), 2 * width, 0, width, height));
	}

	// -------------------------------------------------------------------------

	@Override
	public final ComponentKey getDirection() {
		// The same key that SelectPanel(ViewFactory) passes to factory.find.
		return SelectPanel.KEY;
	}
	
}
