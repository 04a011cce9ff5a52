/*
 * Builds a panel style, passed through to PanelBase, whose four button views and five icon views
 * are cut from regions of skin images. The static create methods read attributes and turn them
 * into transitions, views, padding, size limits, placements, font and colour through a
 * ViewFactory. They pass every result, in order, to the constructor, which hands all of them to
 * the superclass. The variant without a factory argument takes the globally registered services
 * and needs them to be a ViewFactory. getDirection ties every instance to ChoiceMenu.key.
 */
package com.elvovex.lib.ui.choice;

import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.tile.ScaleSettings;
import com.elvovex.lib.boot.display.audio.Audio;
import com.elvovex.lib.collection.TypedProperties;
import com.elvovex.lib.a.e.text.TextRenderer;
import com.elvovex.lib.animation.tween.Animatable;
import com.elvovex.lib.pipeline.ComponentKey;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.ui.layout3.Bounds;
import com.elvovex.lib.ui.layout3.Point2;
import com.elvovex.lib.ui.layout3.Insets;
import com.elvovex.lib.ui.layout3.Placement;
import com.elvovex.lib.ui.app.service.Services;
import com.elvovex.lib.ui.toolkit.ToolkitHolder;

public class IconButtonPanel extends PanelBase {

	/*
	 * Constructor.
	 */
	
	public IconButtonPanel(Animatable transition, Animatable transitionOut, Surface panelView, Insets panelPadding, Point2 panelMinimum, Bounds panelMaximum, Surface panelOffset, Audio audio, Placement buttonPlacing, Surface buttonView1, Surface buttonView2, Surface buttonView3, Surface buttonView4, Placement titlePlacing, Placement titlePlacingIcon, int titlePlacingLess, TextRenderer font, int fontColor, Placement iconPlacing, Surface iconView1, Surface iconView2, Surface iconView3, Surface iconView4, Surface iconView5) {
		super(transition, transitionOut, panelView, panelPadding, panelMinimum, panelMaximum, panelOffset, audio, buttonPlacing, buttonView1, buttonView2, buttonView3, buttonView4, titlePlacing, titlePlacingIcon, titlePlacingLess, font, fontColor, iconPlacing, iconView1, iconView2, iconView3, iconView4, iconView5);
	}
	
	/**
	 * Return style key connected to this style structure.
	 */
	@Override
	public final ComponentKey getDirection() {
		// Every IconButtonPanel reports the same ChoiceMenu.key, whatever attributes it was built
		// from.
		return ChoiceMenu.key;
	}
	
	/**
	 * Create using the registered appearance.
	 */
	public static IconButtonPanel create(TypedProperties attributes, ScaleSettings panel, ScaleSettings icon, ScaleSettings button) {
		// Uses the globally registered skin services; only a ViewFactory can build the views, so
		// anything else is rejected.
		Services services = ToolkitHolder.get();
		if (services instanceof ViewFactory) {
			return create((ViewFactory)services, attributes, panel, icon, button);
		} else {
			throw new RuntimeBootException("No valid appearance."); 
		}
	}
	
	/**
	 * A missing area attribute defaults to an origin of 0, 0 and to the full size of the matching
	 * ScaleSettings. Without any of them, the buttons are cut from the whole button image and the
	 * icons from the whole icon image.
	 */
	public static IconButtonPanel create(ViewFactory factory, TypedProperties attributes, ScaleSettings panel, ScaleSettings icon, ScaleSettings button) {
		
		// button
		int buttonAreaX = attributes.has("button_area_x") ? attributes.getInt("button_area_x") : 0;
		int buttonAreaY = attributes.has("button_area_y") ? attributes.getInt("button_area_y") : 0;
		int buttonAreaW = attributes.has("button_area_w") ? attributes.getInt("button_area_w") : button.getWidth();
		int buttonAreaH = attributes.has("button_area_h") ? attributes.getInt("button_area_h") : button.getHeight();
		int breakHorizontalButton;
		int buttonViewWidth;
		int buttonViewHeight;
		// The button area is split into four equal slots along its longer side, and a square area
		// counts as a column because the test is strict. breakHorizontalButton is 1 for a row and
		// 0 for a column; multiplying the offsets by it, or by 1 minus it, zeroes the step on the
		// unused axis. A 400 by 50 area gives 100-wide slots at x + 0, 100, 200 and 300 with y
		// unchanged. A 40 by 200 area gives 50-high slots at y + 0, 50, 100 and 150.
		if (buttonAreaW > buttonAreaH) {
			// break horizontal?
			breakHorizontalButton = 1;
			// assume all next to each other..
			buttonViewWidth = buttonAreaW / 4;
			buttonViewHeight = buttonAreaH; // 1 * ..
		} else {
			// break horizontal?
			breakHorizontalButton = 0;
			// assume all stacked up..
			buttonViewWidth = buttonAreaW; // 1 * ..
			buttonViewHeight = buttonAreaH / 4;
		}
		
		int iconAreaX = attributes.has("icon_area_x") ? attributes.getInt("icon_area_x") : 0;
		int iconAreaY = attributes.has("icon_area_y") ? attributes.getInt("icon_area_y") : 0;
		int iconAreaW = attributes.has("icon_area_w") ? attributes.getInt("icon_area_w") : icon.getWidth();
		// Icons are always split into five equal columns of the icon area at full height. An area
		// width of 160 gives 32-wide icons at x + 0, 32, 64, 96 and 128.
		int iconViewWidth = iconAreaW / 5;
		int iconAreaH = attributes.has("icon_area_h") ? attributes.getInt("icon_area_h") : icon.getHeight();
		
		// The arguments must follow the constructor's order exactly. Many neighbouring parameters
		// share a type (Surface, Placement), so a swapped pair would still compile and only show
		// up as wrong visuals.
		return new IconButtonPanel(
			factory.createTransition(attributes.getString("transition")),
			factory.createTransition(attributes.getString("transition_out")),
			factory.applyOffsets(factory.createView(panel, attributes.getString("panel")), attributes.getString("panel_offsets")),
			factory.createPadding(attributes.getString("panel_padding")),
			factory.createMinimumSize(attributes.getString("panel_minimum")),
			factory.createMaximumSize(attributes.getString("panel_maximum")),
			factory.getPanelOffset(),
			factory.getAudio(),
			factory.createPlacement(attributes.getString("button_placing")),
			factory.createView(button, attributes.getString("button_view"), buttonAreaX + 0*breakHorizontalButton*buttonViewWidth, buttonAreaY + 0*(1-breakHorizontalButton)*buttonViewHeight, buttonViewWidth, buttonViewHeight),
			factory.createView(button, attributes.getString("button_view"), buttonAreaX + 1*breakHorizontalButton*buttonViewWidth, buttonAreaY + 1*(1-breakHorizontalButton)*buttonViewHeight, buttonViewWidth, buttonViewHeight),
			factory.createView(button, attributes.getString("button_view"), buttonAreaX + 2*breakHorizontalButton*buttonViewWidth, buttonAreaY + 2*(1-breakHorizontalButton)*buttonViewHeight, buttonViewWidth, buttonViewHeight),
			factory.createView(button, attributes.getString("button_view"), buttonAreaX + 3*breakHorizontalButton*buttonViewWidth, buttonAreaY + 3*(1-breakHorizontalButton)*buttonViewHeight, buttonViewWidth, buttonViewHeight),
			factory.createPlacement(attributes.getString("title_placing")),
			factory.createPlacement(attributes.getString("title_placing_icon")),
			attributes.getInt("title_placing_less"),
			factory.createFont(attributes.getString("title_font"), attributes.getString("title_font_style")),
			factory.createColor(attributes.getString("title_font_color")),
			factory.createPlacement(attributes.getString("icon_placing")),
			factory.createView(icon, attributes.getString("icon_view"), iconAreaX + 0 * iconViewWidth, iconAreaY, iconViewWidth, iconAreaH),
			factory.createView(icon, attributes.getString("icon_view"), iconAreaX + 1 * iconViewWidth, iconAreaY, iconViewWidth, iconAreaH),
			factory.createView(icon, attributes.getString("icon_view"), iconAreaX + 2 * iconViewWidth, iconAreaY, iconViewWidth, iconAreaH),
			factory.createView(icon, attributes.getString("icon_view"), iconAreaX + 3 * iconViewWidth, iconAreaY, iconViewWidth, iconAreaH),
			factory.createView(icon, attributes.getString("icon_view"), iconAreaX + 4 * iconViewWidth, iconAreaY, iconViewWidth, iconAreaH)
		);
	}

}
