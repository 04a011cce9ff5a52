/*
 * Holds the skin for a bar of options. Panel settings go to OptionBase; this class keeps the font
 * colour, offset and view for each option state (normal, rollover, pressed, active, disabled),
 * plus gaps, font and two further views. create cuts every view from one archive image split into
 * seven equal columns and builds every other value from attributes through a StyleFactory. Fields
 * are final and set only in the constructor, and getKey ties each instance to OptionStyles.crate.
 */
package com.elvovex.lib.ui.choice;

import com.elvovex.lib.boot.core.gfx.Drawable;
import com.elvovex.lib.boot.core.gfx.archive.ArchiveFile;
import com.elvovex.lib.boot.audio.Audio;
import com.elvovex.lib.util.Attributes2;
import com.elvovex.lib.ui.text.font.Font;
import com.elvovex.lib.ui.util.transition.Transition;
import com.elvovex.lib.ui.skin.Key;
import com.elvovex.lib.ui.skin.StyleFactory;
import com.elvovex.lib.ui.widget.skin.value.Gapping;
import com.elvovex.lib.ui.widget.skin.value.MaximumSize;
import com.elvovex.lib.ui.widget.skin.value.MinimumSize;
import com.elvovex.lib.ui.widget.skin.value.Padding;
import com.elvovex.lib.ui.widget.skin.value.View;

public class OptionBar extends OptionBase {
	
	// defining the panel..
	final Audio audio;
	/**
	 * Offset built from the offset attribute, separate from the per-state offsets below.
	 */
	final View offset;
	final Padding panelPadding;
	final MinimumSize panelMinimum;

	// defining the contents..
	final Gapping optionGapping; 
	/**
	 * Second gap, built from option_gapping_right, kept next to optionGapping.
	 */
	final Gapping optionGappingRight;
	final Font font;
	
	// defining normal options..
	final int fontColorNormal;
	final View offsetNormal;
	final Drawable viewNormal;

	// defining selected options..
	final int fontColorRollover;
	final View offsetRollover;
	final Drawable viewRollover;
	
	// defining pressed options..
	final int fontColorPressed;
	final View offsetPressed;
	final Drawable viewPressed;
	
	// defining active options..
	final int fontColorActive;
	final View offsetActive;
	final Drawable viewActive;
	
	// defining disabled options..
	final int fontColorDisabled;
	final View offsetDisabled;
	final Drawable viewDivider;

	// defining divider drawable..
	final Drawable viewDefault;
	
	/*
	 * Constructor.
	 */
	
	public OptionBar(Transition transition, Transition transitionOut, Drawable panelView, Padding panelPadding, MinimumSize panelMinimum, MaximumSize panelMaximum, Drawable panelOffset, Audio audio, View offset, Padding optionPadding, MinimumSize optionMinimum, Gapping optionGapping, Gapping optionGappingRight, Font font, int fontColorNormal, View offsetNormal, Drawable viewNormal, int fontColorRollover, View offsetRollover, Drawable viewRollover, int fontColorPressed, View offsetPressed, Drawable viewPressed, int fontColorActive, View offsetActive, Drawable viewActive, int fontColorDisabled, View offsetDisabled, Drawable viewDivider, Drawable viewDefault) {
		super(transition, transitionOut, panelView, panelPadding, panelMinimum, panelMaximum, panelOffset);
		
		this.audio = audio;
		this.offset = offset;
		// These two fields receive the optionPadding and optionMinimum arguments, while the
		// panelPadding and panelMinimum arguments go to OptionBase.
		this.panelPadding = optionPadding;
		this.panelMinimum = optionMinimum;
		this.optionGapping = optionGapping;
		this.optionGappingRight = optionGappingRight;
		this.font = font;
		this.fontColorNormal = fontColorNormal;
		this.offsetNormal = offsetNormal;
		this.viewNormal = viewNormal;
		this.fontColorRollover = fontColorRollover;
		this.offsetRollover = offsetRollover;
		this.viewRollover = viewRollover;
		this.fontColorPressed = fontColorPressed;
		this.offsetPressed = offsetPressed;
		this.viewPressed = viewPressed;
		this.fontColorActive = fontColorActive;
		this.offsetActive = offsetActive;
		this.viewActive = viewActive;
		this.fontColorDisabled = fontColorDisabled;
		this.offsetDisabled = offsetDisabled;
		// The disabled state has a colour and an offset but no view of its own; the two views
		// assigned here come from the last two image columns in create.
		this.viewDivider = viewDivider;
		this.viewDefault = viewDefault;
	}
	
	/**
	 * Return style key connected to this style structure.
	 */
	@Override
	public final Key getKey() {
		// All OptionBar instances report OptionStyles.crate as their key.
		return OptionStyles.crate;
	}
	
	/**
	 * Create from the given attributes and image file.
	 */
	public static OptionBar create(StyleFactory factory, Attributes2 attributes, ArchiveFile file) {
		
		// The image is treated as seven equal columns. Column 0 is the panel, columns 1 to 4 the
		// normal, rollover, pressed and active views, and column 5 is passed as viewDivider.
		// Column 6, read with option_view_divider, is passed as viewDefault. A 700-pixel-wide
		// image gives 100-wide columns, so column 3 starts at x 300. The remainder of the
		// division, e.g. 3 pixels of a 703-wide image, is never used.
		int itemWidth = file.getWidth() / 7;
		// Every column spans the full image height.
		int itemHeight = file.getHeight();
		
		// Arguments follow the constructor's order. Each option state is given as colour (suffix
		// _n, _r, _p, _a, _d), then offset, then view, except the disabled state, whose colour and
		// offset are followed by the two remaining views.
		return new OptionBar(
				factory.createTransition(attributes.getString("transition")),
				factory.createTransition(attributes.getString("transition_out")),
				factory.createView(file, attributes.getString("panel"), 0*itemWidth, 0, itemWidth, itemHeight),
				factory.createPadding(attributes.getString("panel_padding")),
				factory.createMinimumSize(attributes.getString("panel_minimum")),
				factory.createMaximumSize(attributes.getString("panel_maximum")),
				factory.getPanelOffset(),
				factory.getAudio(),
				factory.createOffset(attributes.getString("offset")),	
				factory.createPadding(attributes.getString("option_padding")),
				factory.createMinimumSize(attributes.getString("option_minimum")),
				factory.createGapping(attributes.getString("option_gapping")),
				factory.createGapping(attributes.getString("option_gapping_right")),
				factory.createFont(attributes.getString("option_font"), attributes.getString("option_font_style")),
				factory.createColor(attributes.getString("option_font_color_n")),
				factory.createOffset(attributes.getString("option_offset_n")),
				factory.createView(file, attributes.getString("option_view"), 1*itemWidth, 0, itemWidth, itemHeight),
				factory.createColor(attributes.getString("option_font_color_r")),
				factory.createOffset(attributes.getString("option_offset_r")),
				factory.createView(file, attributes.getString("option_view"), 2*itemWidth, 0, itemWidth, itemHeight),
				factory.createColor(attributes.getString("option_font_color_p")),
				factory.createOffset(attributes.getString("option_offset_p")),
				factory.createView(file, attributes.getString("option_view"), 3*itemWidth, 0, itemWidth, itemHeight),
				factory.createColor(attributes.getString("option_font_color_a")),
				factory.createOffset(attributes.getString("option_offset_a")),
				factory.createView(file, attributes.getString("option_view"), 4*itemWidth, 0, itemWidth, itemHeight),
				factory.createColor(attributes.getString("option_font_color_d")),
				factory.createOffset(attributes.getString("option_offset_d")),
				factory.createView(file, attributes.getString("option_view"), 5*itemWidth, 0, itemWidth, itemHeight),
				factory.createView(file, attributes.getString("option_view_divider"), 6*itemWidth, 0, itemWidth, itemHeight)
		);
	}
	
}
