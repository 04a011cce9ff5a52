/*
 * Holds every resolved visual setting for an alert: transition, main panel, buttons, title and its
 * icon, the six option states, scrollbar, and the padding, font and tint of each alert text block.
 * The static create method reads string values from a Config by key and converts each one through
 * a StyleFactory parse or create call. Horizontal strip images are cut into equal-width frames,
 * one frame per visual state. The panel border, panel sound and three cursors come from the
 * factory rather than from config. The fields are package-private and this class has no accessors,
 * so code in the same package reads them directly.
 */
package com.elvovex.lib.ui.alert.paint;

import com.elvovex.lib.boot.audio.Audio;
import com.elvovex.lib.boot.draw.ScalableImage;
import com.elvovex.lib.boot.platform.input.cursor.Cursor;
import com.elvovex.lib.engine.data.config.Config;
import com.elvovex.lib.ui.transition.Animatable;
import com.elvovex.lib.engine.graphics.draw.Drawable;
import com.elvovex.lib.font.bitmap.TextRenderer;
import com.elvovex.lib.engine.gui.skin.Bundle;
import com.elvovex.lib.app.cache.spi.StyleFactory;
import com.elvovex.lib.app.cache.spi.Supplier;
import com.elvovex.lib.engine.gui.skin.value.Box;
import com.elvovex.lib.engine.gui.skin.value.Offset;
import com.elvovex.lib.engine.gui.skin.value.Placement;
import com.elvovex.lib.engine.gui.skin.value.Point;
import com.elvovex.lib.engine.gui.skin.value.Size;
import com.elvovex.lib.engine.gui.skin.value.Spacing;

/**
 * Only the constructor assigns the fields and this class has no setters, but the fields are not
 * final, so same-package code could still overwrite them.
 */
public class AlertStyle implements Supplier {

	/**
	 * Parsed from the "transition" key by the factory's transition parser.
	 */
	Animatable transition;
	
	Drawable panel;
	Box panelPadding;
	Point panelMinimum;
	Size panelMaximum;
	/**
	 * Not read from config; it is the factory's shared glow paint.
	 */
	Drawable panelBorder;
	/**
	 * Not read from config; it is the factory's primary sound.
	 */
	Audio panelSound;
	
	Placement buttonPlacing;
	/**
	 * The four button drawables are consecutive frames of one strip: view at frame 0, focus at 1,
	 * pressed at 2, disabled at 3.
	 */
	Drawable buttonView;
	Drawable buttonViewFocus;
	Drawable buttonViewPressed;
	Drawable buttonViewDisabled;

	Placement titlePlacing;
	Placement titleIconPlacing;
	TextRenderer titleFont;
	int titleFontColor;

	Placement iconPlacing;
	/**
	 * The five icon drawables are frames 0 to 4 of the icon strip, in the order view, focus,
	 * pressed, disabled, selected.
	 */
	Drawable iconView;
	Drawable iconViewFocus;
	Drawable iconViewPressed;
	Drawable iconViewDisabled;
	Drawable iconViewSelected;

	Box optionPadding;
	Point optionMinimum;
	Placement optionPlacing;
	/**
	 * Filled by the factory's length parser, not by a dedicated spacing parser.
	 */
	Spacing optionSpacing;
	TextRenderer optionFont;
	/**
	 * Uses the same font name as optionFont and differs only in the style key
	 * ("option_font_style_f" instead of "option_font_style").
	 */
	TextRenderer optionFontFocused;
	/**
	 * Each option state has a colour, an offset and a frame, in the order normal, normal focused,
	 * rollover, rollover focused, pressed, pressed focused; their frames are indices 0 to 5 of the
	 * option strip.
	 */
	int optionFontColorNormal;
	Offset optionOffsetNormal;
	Drawable optionViewNormal;
	int optionFontColorNormalFocused;
	Offset optionOffsetNormalFocused;
	Drawable optionViewNormalFocused;
	int optionFontColorRollover;
	Offset optionOffsetRollover;
	Drawable optionViewRollover;
	int optionFontColorRolloverFocused;
	Offset optionOffsetRolloverFocused;
	Drawable optionViewRolloverFocused;
	int optionFontColorPressed;
	Offset optionOffsetPressed;
	Drawable optionViewPressed;
	int optionFontColorPressedFocused;
	Offset optionOffsetPressedFocused;
	Drawable optionViewPressedFocused;

	/**
	 * Taken from the factory's quinary cursor, not from config.
	 */
	Cursor scrollbarCursor;
	/**
	 * Read with true passed alongside the key "alert_scrollbar_hideable".
	 */
	boolean scrollbarHideable;
	/**
	 * The whole scrollbar image forms this single frame.
	 */
	Drawable scrollbarView;
	/**
	 * The three slider drawables are frames 0 to 2 of the slider strip: normal, focus, pressed.
	 */
	Drawable scrollbarSliderView;
	Drawable scrollbarSliderViewFocus;
	Drawable scrollbarSliderViewPressed;

	/**
	 * Head, para, bloc, note, pict and item blocks each get a padding, a font and a tint. The list
	 * gets only a padding. Links get three tints (normal, rollover, selected) and their own
	 * cursor.
	 */
	Box alertPadding;
	Point alertMinimum;
	Cursor alertCursor;
	Cursor alertLinkCursor;
	Box alertHeadPadding;
	TextRenderer alertHeadFont;
	int alertHeadTint;
	Box alertParaPadding;
	TextRenderer alertParaFont;
	int alertParaTint;
	Box alertBlocPadding;
	TextRenderer alertBlocFont;
	int alertBlocTint;
	Box alertNotePadding;
	TextRenderer alertNoteFont;
	int alertNoteTint;
	Box alertPictPadding;
	TextRenderer alertPictFont;
	int alertPictTint;
	Box alertListPadding;
	Box alertItemPadding;
	TextRenderer alertItemFont;
	int alertItemTint;
	int alertLinkTint;
	int alertLinkTintRollover;
	int alertLinkTintSelected;

	/**
	 * Copies each argument into the field of the same name without checking it, so null references
	 * and any int colour pass straight through. Many neighbouring parameters share a type
	 * (Drawable, Box, int), so if two arguments are swapped here or in create, the code still
	 * compiles and the wrong value is silently stored.
	 */
	public AlertStyle(
			// general
			Animatable transition,

			// main panel
			Drawable panel,
			Box panelPadding,
			Point panelMinimum,
			Size panelMaximum,
			Drawable panelBorder,
			Audio panelSound,

			// buttons
			Placement buttonPlacing,
			Drawable buttonView,
			Drawable buttonViewFocus,
			Drawable buttonViewPressed,
			Drawable buttonViewDisabled,
			
			// title
			Placement titlePlacing,
			Placement titleIconPlacing,
			TextRenderer titleFont,
			int titleFontColor,
			
			// title's image
			Placement iconPlacing,
			Drawable iconView,
			Drawable iconViewFocus,
			Drawable iconViewPressed,
			Drawable iconViewDisabled,
			Drawable iconViewSelected,

			// options
			Box optionPadding,
			Point optionMinimum,
			Placement optionPlacing,
			Spacing optionSpacing,
			TextRenderer optionFont,
			TextRenderer optionFontFocused,
			int optionFontColorNormal,
			Offset optionOffsetNormal,
			Drawable optionViewNormal,
			int optionFontColorNormalFocused,
			Offset optionOffsetNormalFocused,
			Drawable optionViewNormalFocused,
			int optionFontColorRollover,
			Offset optionOffsetRollover,
			Drawable optionViewRollover,
			int optionFontColorRolloverFocused,
			Offset optionOffsetRolloverFocused,
			Drawable optionViewRolloverFocused,
			int optionFontColorPressed,
			Offset optionOffsetPressed,
			Drawable optionViewPressed,
			int optionFontColorPressedFocused,
			Offset optionOffsetPressedFocused,
			Drawable optionViewPressedFocused,
			
			// scrollbar
			Cursor scrollbarCursor,
			boolean scrollbarHideable,
			Drawable scrollbarView,
			Drawable scrollbarSliderView,
			Drawable scrollbarSliderViewFocus,
			Drawable scrollbarSliderViewPressed,
			
			// alert
			Box alertPadding,
			Point alertMinimum,
			Cursor alertCursor,
			Cursor alertLinkCursor,
			Box alertHeadPadding,
			TextRenderer alertHeadFont,
			int alertHeadTint,
			Box alertParaPadding,
			TextRenderer alertParaFont,
			int alertParaTint,
			Box alertBlocPadding,
			TextRenderer alertBlocFont,
			int alertBlocTint,
			Box alertNotePadding,
			TextRenderer alertNoteFont,
			int alertNoteTint,
			Box alertPictPadding,
			TextRenderer alertPictFont,
			int alertPictTint,
			Box alertListPadding,
			Box alertItemPadding,
			TextRenderer alertItemFont,
			int alertItemTint,
			int alertLinkTint,
			int alertLinkTintRollover,
			int alertLinkTintSelected
			) {
		
		// general
		this.transition = transition;
		
		// main panel
		this.panel = panel;
		this.panelPadding = panelPadding;
		this.panelMinimum = panelMinimum;
		this.panelMaximum = panelMaximum;
		this.panelBorder = panelBorder;
		this.panelSound = panelSound;
		
		// buttons
		this.buttonPlacing = buttonPlacing;
		this.buttonView = buttonView;
		this.buttonViewFocus = buttonViewFocus;
		this.buttonViewPressed = buttonViewPressed;
		this.buttonViewDisabled = buttonViewDisabled;
		
		// title
		this.titlePlacing = titlePlacing;
		this.titleIconPlacing = titleIconPlacing;
		this.titleFont = titleFont;
		this.titleFontColor = titleFontColor;
		
		// title's image
		this.iconPlacing = iconPlacing;
		this.iconView = iconView;
		this.iconViewFocus = iconViewFocus;
		this.iconViewPressed = iconViewPressed;
		this.iconViewDisabled = iconViewDisabled;
		this.iconViewSelected = iconViewSelected;
		
		// options
		this.optionPadding = optionPadding;
		this.optionMinimum = optionMinimum;
		this.optionPlacing = optionPlacing;
		this.optionSpacing = optionSpacing;
		this.optionFont = optionFont;
		this.optionFontFocused = optionFontFocused;
		this.optionFontColorNormal = optionFontColorNormal;
		this.optionOffsetNormal = optionOffsetNormal;
		this.optionViewNormal = optionViewNormal;
		this.optionFontColorNormalFocused = optionFontColorNormalFocused;
		this.optionOffsetNormalFocused = optionOffsetNormalFocused;
		this.optionViewNormalFocused = optionViewNormalFocused;
		this.optionFontColorRollover = optionFontColorRollover;
		this.optionOffsetRollover = optionOffsetRollover;
		this.optionViewRollover = optionViewRollover;
		this.optionFontColorRolloverFocused = optionFontColorRolloverFocused;
		this.optionOffsetRolloverFocused = optionOffsetRolloverFocused;
		this.optionViewRolloverFocused = optionViewRolloverFocused;
		this.optionFontColorPressed = optionFontColorPressed;
		this.optionOffsetPressed = optionOffsetPressed;
		this.optionViewPressed = optionViewPressed;
		this.optionFontColorPressedFocused = optionFontColorPressedFocused;
		this.optionOffsetPressedFocused = optionOffsetPressedFocused;
		this.optionViewPressedFocused = optionViewPressedFocused;
		
		// scrollbar
		this.scrollbarCursor = scrollbarCursor;
		this.scrollbarHideable = scrollbarHideable;
		this.scrollbarView = scrollbarView;
		this.scrollbarSliderView = scrollbarSliderView;
		this.scrollbarSliderViewFocus = scrollbarSliderViewFocus;
		this.scrollbarSliderViewPressed = scrollbarSliderViewPressed;
		
		// alert
		this.alertPadding = alertPadding;
		this.alertMinimum = alertMinimum;
		this.alertCursor = alertCursor;
		this.alertLinkCursor = alertLinkCursor;
		this.alertHeadPadding = alertHeadPadding;
		this.alertHeadFont = alertHeadFont;
		this.alertHeadTint = alertHeadTint;
		this.alertParaPadding = alertParaPadding;
		this.alertParaFont = alertParaFont;
		this.alertParaTint = alertParaTint;
		this.alertBlocPadding = alertBlocPadding;
		this.alertBlocFont = alertBlocFont;
		this.alertBlocTint = alertBlocTint;
		this.alertNotePadding = alertNotePadding;
		this.alertNoteFont = alertNoteFont;
		this.alertNoteTint = alertNoteTint;
		this.alertPictPadding = alertPictPadding;
		this.alertPictFont = alertPictFont;
		this.alertPictTint = alertPictTint;
		this.alertListPadding = alertListPadding;
		this.alertItemPadding = alertItemPadding;
		this.alertItemFont = alertItemFont;
		this.alertItemTint = alertItemTint;
		this.alertLinkTint = alertLinkTint;
		this.alertLinkTintRollover = alertLinkTintRollover;
		this.alertLinkTintSelected = alertLinkTintSelected;
	}

	// style factory
	public static AlertStyle create(StyleFactory factory, Config config, ScalableImage panelImage, ScalableImage iconImage, ScalableImage buttonImage, ScalableImage optionImage, ScalableImage scrollbarImage, ScalableImage sliderImage) {
		// Integer division drops any remainder. For example, a 130-pixel-wide button strip gives a
		// slice of 32, so the frames start at x 0, 32, 64 and 96, and the last 2 pixels are never
		// used.
		int buttonSlice = buttonImage.getWidth() / 4;
		int buttonHeight = buttonImage.getHeight();
		// The icon strip is split into five frames of equal width.
		int iconSlice = iconImage.getWidth() / 5;
		int iconHeight = iconImage.getHeight();
		// The option strip width is divided by seven. For example, a 700-pixel strip gives slices
		// of 100, with the normal frame at x 0 and the pressed-focused frame at x 500.
		int optionSlice = optionImage.getWidth() / 7;
		int optionHeight = optionImage.getHeight();
		// The scrollbar track is not sliced; it uses the image's full width and height.
		int scrollbarWidth = scrollbarImage.getWidth();
		int scrollbarHeight = scrollbarImage.getHeight();
		// The slider strip is split into three frames of equal width.
		int sliderSlice = sliderImage.getWidth() / 3;
		int sliderHeight = sliderImage.getHeight();

		// Arguments must follow the constructor's parameter order exactly. Each frame of a strip
		// reuses the same config key and differs only in its x offset. Each font is built from two
		// keys, a font name and a style. Every config lookup runs at this point, so a missing or
		// malformed key surfaces during create, in whatever way Config and StyleFactory handle it.
		AlertStyle style = new AlertStyle(
				// general
				factory.parseTransition(config.getString("transition")),

				// main panel
				factory.createDrawable(panelImage, config.getString("panel")), 
				factory.parseBox(config.getString("panel_padding")), 
				factory.parsePoint(config.getString("panel_minimum")), 
				factory.parseSize(config.getString("panel_maximum")), 
				factory.getGlowPaint(), 
				factory.getPrimarySound(),

				// buttons
				factory.parsePlacement(config.getString("button_placing")), 
				factory.createDrawable(buttonImage, config.getString("button_view"), 0 * buttonSlice, 0, buttonSlice, buttonHeight),
				factory.createDrawable(buttonImage, config.getString("button_view"), 1 * buttonSlice, 0, buttonSlice, buttonHeight),
				factory.createDrawable(buttonImage, config.getString("button_view"), 2 * buttonSlice, 0, buttonSlice, buttonHeight),
				factory.createDrawable(buttonImage, config.getString("button_view"), 3 * buttonSlice, 0, buttonSlice, buttonHeight),
				
				// title
				factory.parsePlacement(config.getString("title_placing")), 
				factory.parsePlacement(config.getString("title_placing_icon")), 
				factory.createFont(config.getString("title_font"), config.getString("title_font_style")),
				factory.parseColor(config.getString("title_font_color")),

				// title's image
				factory.parsePlacement(config.getString("icon_placing")), 
				factory.createDrawable(iconImage, config.getString("icon_view"), 0 * iconSlice, 0, iconSlice, iconHeight),
				factory.createDrawable(iconImage, config.getString("icon_view"), 1 * iconSlice, 0, iconSlice, iconHeight),
				factory.createDrawable(iconImage, config.getString("icon_view"), 2 * iconSlice, 0, iconSlice, iconHeight),
				factory.createDrawable(iconImage, config.getString("icon_view"), 3 * iconSlice, 0, iconSlice, iconHeight),
				factory.createDrawable(iconImage, config.getString("icon_view"), 4 * iconSlice, 0, iconSlice, iconHeight),

				// options
				factory.parseBox(config.getString("option_padding")), 
				factory.parsePoint(config.getString("option_minimum")), 
				factory.parsePlacement(config.getString("option_placing")), 
				factory.parseLength(config.getString("option_spacing")), 
				factory.createFont(config.getString("option_font"), config.getString("option_font_style")), 
				factory.createFont(config.getString("option_font"), config.getString("option_font_style_f")), 
				factory.parseColor(config.getString("option_font_color_n")), 
				factory.parseOffset(config.getString("option_offset_n")), 
				factory.createDrawable(optionImage, config.getString("option_view"), 0 * optionSlice, 0, optionSlice, optionHeight),
				factory.parseColor(config.getString("option_font_color_nf")), 
				factory.parseOffset(config.getString("option_offset_nf")), 
				factory.createDrawable(optionImage, config.getString("option_view"), 1 * optionSlice, 0, optionSlice, optionHeight),
				factory.parseColor(config.getString("option_font_color_r")), 
				factory.parseOffset(config.getString("option_offset_r")), 
				factory.createDrawable(optionImage, config.getString("option_view"), 2 * optionSlice, 0, optionSlice, optionHeight),
				factory.parseColor(config.getString("option_font_color_rf")), 
				factory.parseOffset(config.getString("option_offset_rf")), 
				factory.createDrawable(optionImage, config.getString("option_view"), 3 * optionSlice, 0, optionSlice, optionHeight),
				factory.parseColor(config.getString("option_font_color_p")), 
				factory.parseOffset(config.getString("option_offset_p")), 
				factory.createDrawable(optionImage, config.getString("option_view"), 4 * optionSlice, 0, optionSlice, optionHeight),
				factory.parseColor(config.getString("option_font_color_pf")), 
				factory.parseOffset(config.getString("option_offset_pf")), 
				factory.createDrawable(optionImage, config.getString("option_view"), 5 * optionSlice, 0, optionSlice, optionHeight),
				
				// scrollbar
				factory.getQuinaryCursor(),
				config.getBoolean("alert_scrollbar_hideable", true), 
				factory.createDrawable(scrollbarImage, config.getString("alert_scrollbar_view_v"), 0, 0, scrollbarWidth, scrollbarHeight),
				factory.createDrawable(sliderImage, config.getString("alert_scrollbar_slider_view_v"), 0 * sliderSlice, 0, sliderSlice, sliderHeight),
				factory.createDrawable(sliderImage, config.getString("alert_scrollbar_slider_view_v"), 1 * sliderSlice, 0, sliderSlice, sliderHeight),
				factory.createDrawable(sliderImage, config.getString("alert_scrollbar_slider_view_v"), 2 * sliderSlice, 0, sliderSlice, sliderHeight),

				// alert
				factory.parseBox(config.getString("alert_padding")), 
				factory.parsePoint(config.getString("alert_minimum")), 
				factory.getQuaternaryCursor(),
				factory.getSenaryCursor(),
				factory.parseBox(config.getString("alert_head_padding")), 
				factory.createFont(config.getString("alert_head_font"), config.getString("alert_head_font_style")), 
				factory.parseColor(config.getString("alert_head_tint")), 
				factory.parseBox(config.getString("alert_para_padding")), 
				factory.createFont(config.getString("alert_para_font"), config.getString("alert_para_font_style")), 
				factory.parseColor(config.getString("alert_para_tint")), 
				factory.parseBox(config.getString("alert_bloc_padding")), 
				factory.createFont(config.getString("alert_bloc_font"), config.getString("alert_bloc_font_style")), 
				factory.parseColor(config.getString("alert_bloc_tint")), 
				factory.parseBox(config.getString("alert_note_padding")), 
				factory.createFont(config.getString("alert_note_font"), config.getString("alert_note_font_style")), 
				factory.parseColor(config.getString("alert_note_tint")), 
				factory.parseBox(config.getString("alert_pict_padding")), 
				factory.createFont(config.getString("alert_pict_font"), config.getString("alert_pict_font_style")), 
				factory.parseColor(config.getString("alert_pict_tint")), 
				factory.parseBox(config.getString("alert_list_padding")), 
				factory.parseBox(config.getString("alert_item_padding")), 
				factory.createFont(config.getString("alert_item_font"), config.getString("alert_item_font_style")), 
				factory.parseColor(config.getString("alert_item_tint")), 
				factory.parseColor(config.getString("alert_link_tint")), 
				factory.parseColor(config.getString("alert_link_tint_rollover")),
				factory.parseColor(config.getString("alert_link_tint_selected")));
		
		return style;
	}
	
	/**
	 * Returns the static AlertSkin.BUNDLE whatever values this instance holds. The method is
	 * final, so subclasses cannot supply a different bundle.
	 */
	@Override
	public final Bundle getBundle() {
		return AlertSkin.BUNDLE;
	}

}
