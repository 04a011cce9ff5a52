/*
 * Builds the look of a choice menu from a set of string attributes and up to four image sheets.
 * create reads each attribute and cuts the button, icon and option sheets into equal cells. It
 * lets StyleFactory turn the strings into transitions, paddings, sizes, placements, fonts, colors,
 * views and drawables. The panel, title, button and icon settings go to ChoiceBase, while the
 * option settings stay in this class as final fields. getKey ties the style to ChoiceGroup.KEY.
 */
package com.elvovex.lib.ui.choice;

import com.elvovex.lib.boot.platform.media.Drawable;
import com.elvovex.lib.boot.audio.Audio;
import com.elvovex.lib.boot.platform.media.image.ArchiveFile;
import com.elvovex.lib.core.math.timeline.Transition;
import com.elvovex.lib.core.ui.layout.type.Section;
import com.elvovex.lib.ui.skin.Key;
import com.elvovex.lib.ui.skin.StyleFactory;
import com.elvovex.lib.core.ui.skin.style.MaximumSize;
import com.elvovex.lib.core.ui.skin.style.MinimumSize;
import com.elvovex.lib.core.ui.skin.style.Padding;
import com.elvovex.lib.core.ui.skin.style.Placement;
import com.elvovex.lib.core.ui.skin.style.Spacing;
import com.elvovex.lib.core.ui.skin.style.View;
import com.elvovex.lib.util.Attributes2;

/**
 * Every field is final and set once by the constructor; apart from create and getKey the class
 * holds only values.
 */
public class MenuLayout extends ChoiceBase {

	/**
	 * Padding, minimum size, placement and spacing shared by every option, parsed from
	 * option_padding, option_minimum, option_placing and option_spacing.
	 */
	final Padding optionPadding;
	final MinimumSize optionMinimum;
	
	final Placement optionPlacing;
	final Spacing optionSpacing;
	/**
	 * Both fonts use the option_font name; the first takes option_font_style and the second
	 * option_font_style_f.
	 */
	final com.elvovex.lib.core.text.font.Drawable optionFont;
	final com.elvovex.lib.core.text.font.Drawable optionFocusFont;
	/**
	 * Seven states, each with a font color, view offset and drawable. The drawables are cells 0 to
	 * 6 of the options sheet in the order normal, normal focus, rollover, rollover focus, pressed,
	 * pressed focus and disabled, matching the attribute suffixes n, nf, r, rf, p, pf and d.
	 */
	final int optionNormalFontColor;
	final View optionNormalOffset;
	final Drawable optionNormalView;
	final int optionNormalFocusFontColor;
	final View optionNormalFocusOffset;
	final Drawable optionNormalFocusView;
	final int optionRolloverFontColor;
	final View optionRolloverOffset;
	final Drawable optionRolloverView;
	final int optionRolloverFocusFontColor;
	final View optionRolloverFocusOffset;
	final Drawable optionRolloverFocusView;
	final int optionPressedFontColor;
	final View optionPressedOffset;
	final Drawable optionPressedView;
	final int optionPressedFocusFontColor;
	final View optionPressedFocusOffset;
	final Drawable optionPressedFocusView;
	final int optionDisabledFontColor;
	final View optionDisabledOffset;
	final Drawable optionDisabledView;

	/**
	 * The first 24 arguments go unchanged to ChoiceBase; the remaining 27 describe options and are
	 * stored here.
	 */
	public MenuLayout(Transition transition, Transition transitionOut, Drawable panelBackground, Padding panelPadding, MinimumSize panelMinimum, MaximumSize panelMaximum, Drawable dragBackground, Audio sound, Placement buttonPlacing, Drawable button0, Drawable button1, Drawable button2, Drawable button3, Placement titlePlacing, Placement titleIconPlacing, int titlePlacingLess, com.elvovex.lib.core.text.font.Drawable titleFont, int titleFontColor, Placement iconPlacing, Drawable icon0, Drawable icon1, Drawable icon2, Drawable icon3, Drawable icon4, Padding optionPadding, MinimumSize optionMinimum, Placement optionPlacing, Spacing optionSpacing, com.elvovex.lib.core.text.font.Drawable optionFont, com.elvovex.lib.core.text.font.Drawable optionFocusFont, int optionNormalFontColor, View optionNormalOffset, Drawable optionNormalView, int optionNormalFocusFontColor, View optionNormalFocusOffset, Drawable optionNormalFocusView, int optionRolloverFontColor, View optionRolloverOffset, Drawable optionRolloverView, int optionRolloverFocusFontColor, View optionRolloverFocusOffset, Drawable optionRolloverFocusView, int optionPressedFontColor, View optionPressedOffset, Drawable optionPressedView, int optionPressedFocusFontColor, View optionPressedFocusOffset, Drawable optionPressedFocusView, int optionDisabledFontColor, View optionDisabledOffset, Drawable optionDisabledView) {
		super(transition, transitionOut, panelBackground, panelPadding, panelMinimum, panelMaximum, dragBackground, sound, buttonPlacing, button0, button1, button2, button3, titlePlacing, titleIconPlacing, titlePlacingLess, titleFont, titleFontColor, iconPlacing, icon0, icon1, icon2, icon3, icon4);
		
		this.optionPadding = optionPadding;
		this.optionMinimum = optionMinimum;
		
		this.optionPlacing = optionPlacing;
		this.optionSpacing = optionSpacing;
		
		this.optionFont = optionFont;
		this.optionFocusFont = optionFocusFont;
		
		this.optionNormalFontColor = optionNormalFontColor;
		this.optionNormalOffset = optionNormalOffset;
		this.optionNormalView = optionNormalView;
		this.optionNormalFocusFontColor = optionNormalFocusFontColor;
		this.optionNormalFocusOffset = optionNormalFocusOffset;
		this.optionNormalFocusView = optionNormalFocusView;
		
		this.optionRolloverFontColor = optionRolloverFontColor;
		this.optionRolloverOffset = optionRolloverOffset;
		this.optionRolloverView = optionRolloverView;
		this.optionRolloverFocusFontColor = optionRolloverFocusFontColor;
		this.optionRolloverFocusOffset = optionRolloverFocusOffset;
		this.optionRolloverFocusView = optionRolloverFocusView;
		
		this.optionPressedFontColor = optionPressedFontColor;
		this.optionPressedOffset = optionPressedOffset;
		this.optionPressedView = optionPressedView;
		this.optionPressedFocusFontColor = optionPressedFocusFontColor;
		this.optionPressedFocusOffset = optionPressedFocusOffset;
		this.optionPressedFocusView = optionPressedFocusView;
		
		this.optionDisabledFontColor = optionDisabledFontColor;
		this.optionDisabledOffset = optionDisabledOffset;
		this.optionDisabledView = optionDisabledView;
	}

	/**
	 * options must be non-null because its size is read without a check. buttons and icons are
	 * only checked for null when their area sizes are missing, and in that case those sizes fall
	 * back to 0.
	 */
	public static MenuLayout create(StyleFactory factory, Attributes2 attrs, ArchiveFile panel, ArchiveFile icons, ArchiveFile buttons, ArchiveFile options) {

		// calculate option view offsets (seven states side by side)
		int optionsOffsetX = 0;
		int optionsOffsetY = 0;
		// A 700 pixel wide sheet gives cells 100 wide, with cell 3 at x 300; a width not divisible
		// by 7 leaves the remainder unused at the right.
		int optionsWidth = options.getWidth() / 7;
		int optionsHeight = options.getHeight();

		// calculate buttons offsets
		int buttonBoxX = attrs.contains("button_area_x") ? attrs.getInt("button_area_x") : 0;
		int buttonBoxY = attrs.contains("button_area_y") ? attrs.getInt("button_area_y") : 0;
		// A missing width or height falls back to the whole buttons sheet, or to 0 when buttons is
		// null; a missing x or y is 0.
		int buttonBoxW = attrs.contains("button_area_w") ? attrs.getInt("button_area_w") : buttons != null? buttons.getWidth() : 0;
		int buttonBoxH = attrs.contains("button_area_h") ? attrs.getInt("button_area_h") : buttons != null? buttons.getHeight() : 0;
		
		// a wider box has the four buttons side by side, otherwise they are stacked vertically
		int buttonWidth;
		int buttonHeight;
		int directionX;
		
		// check which direction
		if (buttonBoxW > buttonBoxH) {
			// Example: a 200 by 40 box gives four 50 by 40 buttons, while a 40 by 200 box takes
			// the else branch and gives four 40 by 50 buttons. A square box counts as vertical.
			buttonWidth = buttonBoxW / 4;
			buttonHeight = buttonBoxH;
			// directionX is 1 or 0 and selects which axis the button index moves along in the
			// offsets passed to createDrawable below.
			directionX = 1;
		} else {
			buttonWidth = buttonBoxW;
			buttonHeight = buttonBoxH / 4;
			directionX = 0;
		}

		// calculate icons offsets
		int iconBoxX = attrs.contains("icon_area_x") ? attrs.getInt("icon_area_x") : 0;
		int iconBoxY = attrs.contains("icon_area_y") ? attrs.getInt("icon_area_y") : 0;
		// The icon area (the whole sheet without an explicit width) is split into five equal
		// cells, one per icon cut out below.
		int iconWidth = (attrs.contains("icon_area_w") ? attrs.getInt("icon_area_w") : icons != null? icons.getWidth() : 0) / 5;
		// All five icons share iconBoxY and this height, which is the explicit area height, else
		// the sheet height, else 0.
		int iconHeight = attrs.contains("icon_area_h") ? attrs.getInt("icon_area_h") : icons != null? icons.getHeight() : 0;

		// Arguments follow the constructor order exactly, so adding or moving one means changing
		// both lists together. Button i is cut at buttonBoxX + i * directionX * buttonWidth and
		// buttonBoxY + i * (1 - directionX) * buttonHeight, so only one coordinate moves: a 200 by
		// 40 box at 0,0 puts button 2 at 100,0. Icon i starts at iconBoxX + i * iconWidth and
		// option cell i at i * optionsWidth. The panel drawable comes from two createDrawable
		// calls, the second on the first's result with panel_offsets.
		return new MenuLayout(
				factory.createTransition(attrs.getString("transition")),
				factory.createTransition(attrs.getString("transition_out")),
				factory.createDrawable(factory.createDrawable(panel, attrs.getString("panel")), attrs.getString("panel_offsets")),
				factory.createPadding(attrs.getString("panel_padding")),
				factory.createMinimumSize(attrs.getString("panel_minimum")),
				factory.createMaximumSize(attrs.getString("panel_maximum")),
				factory.getDragBackground(),
				factory.getSound(),
				factory.createPlacement(attrs.getString("button_placing")),
				factory.createDrawable(buttons, attrs.getString("button_view"), buttonBoxX + 0 * directionX * buttonWidth, buttonBoxY + 0 * (1 - directionX) * buttonHeight, buttonWidth, buttonHeight),
				factory.createDrawable(buttons, attrs.getString("button_view"), buttonBoxX + 1 * directionX * buttonWidth, buttonBoxY + 1 * (1 - directionX) * buttonHeight, buttonWidth, buttonHeight),
				factory.createDrawable(buttons, attrs.getString("button_view"), buttonBoxX + 2 * directionX * buttonWidth, buttonBoxY + 2 * (1 - directionX) * buttonHeight, buttonWidth, buttonHeight),
				factory.createDrawable(buttons, attrs.getString("button_view"), buttonBoxX + 3 * directionX * buttonWidth, buttonBoxY + 3 * (1 - directionX) * buttonHeight, buttonWidth, buttonHeight),
				factory.createPlacement(attrs.getString("title_placing")),
				factory.createPlacement(attrs.getString("title_placing_icon")),
				attrs.getInt("title_placing_less"),
				factory.createFont(attrs.getString("title_font"), attrs.getString("title_font_style")),
				factory.createColor(attrs.getString("title_font_color")),
				factory.createPlacement(attrs.getString("icon_placing")),
				factory.createDrawable(icons, attrs.getString("icon_view"), iconBoxX + 0 * iconWidth, iconBoxY, iconWidth, iconHeight),
				factory.createDrawable(icons, attrs.getString("icon_view"), iconBoxX + 1 * iconWidth, iconBoxY, iconWidth, iconHeight),
				factory.createDrawable(icons, attrs.getString("icon_view"), iconBoxX + 2 * iconWidth, iconBoxY, iconWidth, iconHeight),
				factory.createDrawable(icons, attrs.getString("icon_view"), iconBoxX + 3 * iconWidth, iconBoxY, iconWidth, iconHeight),
				factory.createDrawable(icons, attrs.getString("icon_view"), iconBoxX + 4 * iconWidth, iconBoxY, iconWidth, iconHeight),

				factory.createPadding(attrs.getString("option_padding")),
				factory.createMinimumSize(attrs.getString("option_minimum")),
				factory.createPlacement(attrs.getString("option_placing")),
				factory.createSpacing(attrs.getString("option_spacing")),
				factory.createFont(attrs.getString("option_font"), attrs.getString("option_font_style")),
				factory.createFont(attrs.getString("option_font"), attrs.getString("option_font_style_f")),
				factory.createColor(attrs.getString("option_font_color_n")),
				factory.createView(attrs.getString("option_offset_n")),
				factory.createDrawable(options, attrs.getString("option_view"), optionsOffsetX + 0 * optionsWidth, optionsOffsetY, optionsWidth, optionsHeight),
				factory.createColor(attrs.getString("option_font_color_nf")),
				factory.createView(attrs.getString("option_offset_nf")),
				factory.createDrawable(options, attrs.getString("option_view"), optionsOffsetX + 1 * optionsWidth, optionsOffsetY, optionsWidth, optionsHeight),
				factory.createColor(attrs.getString("option_font_color_r")),
				factory.createView(attrs.getString("option_offset_r")),
				factory.createDrawable(options, attrs.getString("option_view"), optionsOffsetX + 2 * optionsWidth, optionsOffsetY, optionsWidth, optionsHeight),
				factory.createColor(attrs.getString("option_font_color_rf")),
				factory.createView(attrs.getString("option_offset_rf")),
				factory.createDrawable(options, attrs.getString("option_view"), optionsOffsetX + 3 * optionsWidth, optionsOffsetY, optionsWidth, optionsHeight),
				factory.createColor(attrs.getString("option_font_color_p")),
				factory.createView(attrs.getString("option_offset_p")),
				factory.createDrawable(options, attrs.getString("option_view"), optionsOffsetX + 4 * optionsWidth, optionsOffsetY, optionsWidth, optionsHeight),
				factory.createColor(attrs.getString("option_font_color_pf")),
				factory.createView(attrs.getString("option_offset_pf")),
				factory.createDrawable(options, attrs.getString("option_view"), optionsOffsetX + 5 * optionsWidth, optionsOffsetY, optionsWidth, optionsHeight),
				factory.createColor(attrs.getString("option_font_color_d")),
				factory.createView(attrs.getString("option_offset_d")),
				factory.createDrawable(options, attrs.getString("option_view"), optionsOffsetX + 6 * optionsWidth, optionsOffsetY, optionsWidth, optionsHeight)
				);

	}

	@Override
	public final Key getKey() {
		// Returns the key declared on ChoiceGroup instead of one of its own; the method is final,
		// so subclasses cannot change it.
		return ChoiceGroup.KEY;
	}
}
