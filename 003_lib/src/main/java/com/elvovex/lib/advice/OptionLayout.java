package com.elvovex.lib.advice;

import com.elvovex.lib.boot.media.view.View;
import com.elvovex.lib.boot.display.audio.Audio;
import com.elvovex.lib.boot.tile.ScaleSettings;
import com.elvovex.lib.core.util.prop.PropertyMap;
import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.core.graphics.text.TextFont;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.core.ui.style.ComponentLayout;
import com.elvovex.lib.pipeline.ComponentKey;
import com.elvovex.lib.core.ui.style.value.Align;
import com.elvovex.lib.core.ui.style.value.Gap;
import com.elvovex.lib.ui.layout3.Insets;
import com.elvovex.lib.core.ui.style.value.MaxSize;
import com.elvovex.lib.core.ui.style.value.MinSize;
import com.elvovex.lib.ui.layout3.Offset;

/**
 * Option layout.
 */
public class OptionLayout implements ComponentLayout {

	// general
	final Orientation orientation;
	/**
	 * Outer padding and size bounds for the whole component, parsed from the "padding", "minimum"
	 * and "maximum" properties.
	 */
	final Insets padding;
	final MinSize minimum;
	final MaxSize maximum;
	
	// alignment and size for left, center and right parts
	final Insets optionPaddingLeft;
	/**
	 * The left, center and right parts each take their own padding, minimum size, gap and
	 * alignment, parsed from the "_l", "_c" and "_r" property keys.
	 */
	final Insets optionPaddingCenter;
	final Insets optionPaddingRight;
	final MinSize optionMinimumLeft;
	final MinSize optionMinimumCenter;
	final MinSize optionMinimumRight;
	final Gap optionGappingLeft;
	final Gap optionGappingCenter;
	final Gap optionGappingRight;
	final Align optionAlignLeft;
	final Align optionAlignCenter;
	final Align optionAlignRight;
	/**
	 * This holds the factory's audio instance and is not parsed from properties.
	 */
	final Audio optionDefaults;

	/** The font to be used for option text. */
	final TextFont optionFont;

	/**
	 * Rendering per state with left/center/right views.
	 */

	// toggled
	final int toggledNormalColor;
	/**
	 * Each state keeps a text color, a text offset and three views. The views are cut from the
	 * same "option_view_l", "option_view_c" and "option_view_r" sheets, and only their x cell
	 * differs between states.
	 */
	final Offset toggledNormalOffset;
	/**
	 * Sheet cell 6 when focusable, cell 3 otherwise.
	 */
	final View toggledNormalViewLeft;
	final View toggledNormalViewCenter;
	final View toggledNormalViewRight;

	// toggled, focused
	final int toggledNormalFocusedColor;
	final Offset toggledNormalFocusedOffset;
	/**
	 * Sheet cell 7 when focusable, otherwise cell 3, the same as toggled.
	 */
	final View toggledNormalFocusedViewLeft;
	final View toggledNormalFocusedViewCenter;
	final View toggledNormalFocusedViewRight;

	// rollover
	final int rolloverColor;
	final Offset rolloverOffset;
	/**
	 * Sheet cell 2 when focusable, cell 1 otherwise.
	 */
	final View rolloverViewLeft;
	final View rolloverViewCenter;
	final View rolloverViewRight;

	// rollover, focused
	final int rolloverFocusedColor;
	final Offset rolloverFocusedOffset;
	/**
	 * Sheet cell 3 when focusable, otherwise cell 1, the same as rollover.
	 */
	final View rolloverFocusedViewLeft;
	final View rolloverFocusedViewCenter;
	final View rolloverFocusedViewRight;

	// pressed
	final int pressedColor;
	final Offset pressedOffset;
	/**
	 * Sheet cell 4 when focusable, cell 2 otherwise.
	 */
	final View pressedViewLeft;
	final View pressedViewCenter;
	final View pressedViewRight;

	// pressed, focused
	final int pressedFocusedColor;
	final Offset pressedFocusedOffset;
	/**
	 * Sheet cell 5 when focusable, otherwise cell 2, the same as pressed.
	 */
	final View pressedFocusedViewLeft;
	final View pressedFocusedViewCenter;
	final View pressedFocusedViewRight;

	// normal
	final int normalColor;
	final Offset normalOffset;
	/**
	 * Always sheet cell 0.
	 */
	final View normalViewLeft;
	final View normalViewCenter;
	final View normalViewRight;

	// normal, focused
	final int normalFocusedColor;
	final Offset normalFocusedOffset;
	/**
	 * Sheet cell 1 when focusable, otherwise cell 0, the same as normal.
	 */
	final View normalFocusedViewLeft;
	final View normalFocusedViewCenter;
	final View normalFocusedViewRight;

	// toggled, disabled
	final int toggledDisabledColor;
	final Offset toggledDisabledOffset;
	/**
	 * This is the last cell, one past disabled: 9 when focusable, 5 otherwise.
	 */
	final View toggledDisabledViewLeft;
	final View toggledDisabledViewCenter;
	final View toggledDisabledViewRight;

	// disabled
	final int disabledColor;
	final Offset disabledOffset;
	/**
	 * Sheet cell 8 when focusable, cell 4 otherwise. No disabled focused state exists.
	 */
	final View disabledViewLeft;
	final View disabledViewCenter;
	final View disabledViewRight;
	
	
	/**
	 * The state blocks here run in a different order from the field declarations above. Callers
	 * must pass color, offset and the left, center and right views in this exact order. All values
	 * are stored as given with no checks, so null views or offsets are kept as they are.
	 */
	public OptionLayout(Orientation orientation, Insets padding, MinSize minimum, MaxSize maximum, 
			Insets optionPaddingLeft, Insets optionPaddingCenter, Insets optionPaddingRight, 
			MinSize optionMinimumLeft, MinSize optionMinimumCenter, MinSize optionMinimumRight, 
			Gap optionGappingLeft, Gap optionGappingCenter, Gap optionGappingRight, 
			Align optionAlignLeft, Align optionAlignCenter, Align optionAlignRight, 
			Audio optionDefaults, 			
			TextFont optionFont, 
			int normalColor, Offset normalOffset, 
			View normalViewLeft, View normalViewCenter, View normalViewRight, 
			int normalFocusedColor, Offset normalFocusedOffset, 
			View normalFocusedViewLeft, View normalFocusedViewCenter, View normalFocusedViewRight, 
			int rolloverColor, Offset rolloverOffset, 
			View rolloverViewLeft, View rolloverViewCenter, View rolloverViewRight, 
			int rolloverFocusedColor, Offset rolloverFocusedOffset, 
			View rolloverFocusedViewLeft, View rolloverFocusedViewCenter, View rolloverFocusedViewRight, 
			int pressedColor, Offset pressedOffset, 
			View pressedViewLeft, View pressedViewCenter, View pressedViewRight, 
			int pressedFocusedColor, Offset pressedFocusedOffset, 
			View pressedFocusedViewLeft, View pressedFocusedViewCenter, View pressedFocusedViewRight, 
			int toggledNormalColor, Offset toggledNormalOffset, 
			View toggledNormalViewLeft, View toggledNormalViewCenter, View toggledNormalViewRight, 
			int toggledNormalFocusedColor, Offset toggledNormalFocusedOffset, 
			View toggledNormalFocusedViewLeft, View toggledNormalFocusedViewCenter, View toggledNormalFocusedViewRight, 
			int disabledColor, Offset disabledOffset, 
			View disabledViewLeft, View disabledViewCenter, View disabledViewRight, 
			int toggledDisabledColor, Offset toggledDisabledOffset, 
			View toggledDisabledViewLeft, View toggledDisabledViewCenter, View toggledDisabledViewRight) {
		// general
		this.orientation = orientation;
		this.padding = padding;
		this.minimum = minimum;
		this.maximum = maximum;
		
		// alignment and size for left, center and right parts
		this.optionPaddingLeft = optionPaddingLeft;
		this.optionPaddingCenter = optionPaddingCenter;
		this.optionPaddingRight = optionPaddingRight;
		this.optionMinimumLeft = optionMinimumLeft;
		this.optionMinimumCenter = optionMinimumCenter;
		this.optionMinimumRight = optionMinimumRight;
		this.optionGappingLeft = optionGappingLeft;
		this.optionGappingCenter = optionGappingCenter;
		this.optionGappingRight = optionGappingRight;
		this.optionAlignLeft = optionAlignLeft;
		this.optionAlignCenter = optionAlignCenter;
		this.optionAlignRight = optionAlignRight;
		this.optionDefaults = optionDefaults;		

		/** The font to be used for option text. */
		this.optionFont = optionFont;

		// normal
		this.normalColor = normalColor;
		this.normalOffset = normalOffset;
		this.normalViewLeft = normalViewLeft;
		this.normalViewCenter = normalViewCenter;
		this.normalViewRight = normalViewRight;	

		// normal, focused
		this.normalFocusedColor = normalFocusedColor;
		this.normalFocusedOffset = normalFocusedOffset;
		this.normalFocusedViewLeft = normalFocusedViewLeft;
		this.normalFocusedViewCenter = normalFocusedViewCenter;
		this.normalFocusedViewRight = normalFocusedViewRight;

		// rollover
		this.rolloverColor = rolloverColor;
		this.rolloverOffset = rolloverOffset;
		this.rolloverViewLeft = rolloverViewLeft;
		this.rolloverViewCenter = rolloverViewCenter;
		this.rolloverViewRight = rolloverViewRight;

		// rollover, focused
		this.rolloverFocusedColor = rolloverFocusedColor;
		this.rolloverFocusedOffset = rolloverFocusedOffset;
		this.rolloverFocusedViewLeft = rolloverFocusedViewLeft;
		this.rolloverFocusedViewCenter = rolloverFocusedViewCenter;
		this.rolloverFocusedViewRight = rolloverFocusedViewRight;

		// pressed
		this.pressedColor = pressedColor;
		this.pressedOffset = pressedOffset;
		this.pressedViewLeft = pressedViewLeft;
		this.pressedViewCenter = pressedViewCenter;
		this.pressedViewRight = pressedViewRight;

		// pressed, focused
		this.pressedFocusedColor = pressedFocusedColor;
		this.pressedFocusedOffset = pressedFocusedOffset;
		this.pressedFocusedViewLeft = pressedFocusedViewLeft;
		this.pressedFocusedViewCenter = pressedFocusedViewCenter;
		this.pressedFocusedViewRight = pressedFocusedViewRight;

		// toggled
		this.toggledNormalColor = toggledNormalColor;
		this.toggledNormalOffset = toggledNormalOffset;
		this.toggledNormalViewLeft = toggledNormalViewLeft;
		this.toggledNormalViewCenter = toggledNormalViewCenter;
		this.toggledNormalViewRight = toggledNormalViewRight;

		// toggled, focused
		this.toggledNormalFocusedColor = toggledNormalFocusedColor;
		this.toggledNormalFocusedOffset = toggledNormalFocusedOffset;
		this.toggledNormalFocusedViewLeft = toggledNormalFocusedViewLeft;
		this.toggledNormalFocusedViewCenter = toggledNormalFocusedViewCenter;
		this.toggledNormalFocusedViewRight = toggledNormalFocusedViewRight;

		// toggled, disabled
		this.toggledDisabledColor = toggledDisabledColor;
		this.toggledDisabledOffset = toggledDisabledOffset;
		this.toggledDisabledViewLeft = toggledDisabledViewLeft;
		this.toggledDisabledViewCenter = toggledDisabledViewCenter;
		this.toggledDisabledViewRight = toggledDisabledViewRight;

		// disabled
		this.disabledColor = disabledColor;
		this.disabledOffset = disabledOffset;
		this.disabledViewLeft = disabledViewLeft;
		this.disabledViewCenter = disabledViewCenter;
		this.disabledViewRight = disabledViewRight;
	}
	
	public static OptionLayout create(ViewFactory factory, PropertyMap properties, ScaleSettings device) {
		boolean includeArrow = properties.getBoolean("option_focusable");
		// without focus support, a focused state shares the cell of its unfocused state
		int horCells = includeArrow ? 1 : 2;
		// This must equal the number of distinct cells the offsets below reach. With focus that is
		// 0..9, ten cells. Without focus it is 0..5, six cells. If a state is added or the grid
		// changes, this count and the x offsets must change together, or views will be cut from
		// the wrong slice.
		int totalCells = includeArrow ? 10 : 6;
		// determine cell size...
		int cellWidth = device.getWidth5()/totalCells;
		// Every cell spans the full height, because states are laid out in one row and y is always
		// 0.
		int cellHeight = device.getHeight5();
		
		// Arguments follow the constructor's parameter order: normal, normal focused, rollover,
		// rollover focused, pressed, pressed focused, toggled, toggled focused, disabled, toggled
		// disabled. This is not the order the fields are declared in, so reordering either list
		// silently swaps state renderings.
		return new OptionLayout(
				// general
				factory.parseOrientation(properties.getString("orientation")), 
				factory.parseBorder(properties.getString("padding")), 
				factory.parseGradient(properties.getString("minimum")), 
				factory.parseShape(properties.getString("maximum")),

				// alignment and size for left, center and right parts
				factory.parseBorder(properties.getString("option_padding_l")), 
				factory.parseBorder(properties.getString("option_padding_c")), 
				factory.parseBorder(properties.getString("option_padding_r")), 
				factory.parseGradient(properties.getString("option_minimum_l")), 
				factory.parseGradient(properties.getString("option_minimum_c")), 
				factory.parseGradient(properties.getString("option_minimum_r")), 
				factory.parseSpacing(properties.getString("option_gapping_l")), 
				factory.parseSpacing(properties.getString("option_gapping_c")), 
				factory.parseSpacing(properties.getString("option_gapping_r")), 
				factory.parseAlign(properties.getString("option_align_l")), 
				factory.parseAlign(properties.getString("option_align_c")), 
				factory.parseAlign(properties.getString("option_align_r")), 
				
				factory.getAudio(), 

				/** The font to be used for option text. */
				factory.parseTextFont(properties.getString("option_font"), properties.getString("option_font_style")), 
		
				// Rendering for normal
				factory.parseColor(properties.getString("option_font_color_n")), 
				factory.parseAnchor(properties.getString("option_offset_n")), 
				factory.createView(device, properties.getString("option_view_l"), (0 / horCells) * cellWidth, 0, cellWidth, cellHeight), 
				factory.createView(device, properties.getString("option_view_c"), (0 / horCells) * cellWidth, 0, cellWidth, cellHeight), 
				factory.createView(device, properties.getString("option_view_r"), (0 / horCells) * cellWidth, 0, cellWidth, cellHeight), 

				// Rendering for normal, focused
				factory.parseColor(properties.getString("option_font_color_nf")), 
				factory.parseAnchor(properties.getString("option_offset_nf")), 
				factory.createView(device, properties.getString("option_view_l"), (1 / horCells) * cellWidth, 0, cellWidth, cellHeight), 
				factory.createView(device, properties.getString("option_view_c"), (1 / horCells) * cellWidth, 0, cellWidth, cellHeight), 
				factory.createView(device, properties.getString("option_view_r"), (1 / horCells) * cellWidth, 0, cellWidth, cellHeight), 
	
				
				// Rendering for rollover
				factory.parseColor(properties.getString("option_font_color_r")), 
				factory.parseAnchor(properties.getString("option_offset_r")), 
				factory.createView(device, properties.getString("option_view_l"), (2 / horCells) * cellWidth, 0, cellWidth, cellHeight), 
				factory.createView(device, properties.getString("option_view_c"), (2 / horCells) * cellWidth, 0, cellWidth, cellHeight), 
				factory.createView(device, properties.getString("option_view_r"), (2 / horCells) * cellWidth, 0, cellWidth, cellHeight), 

				// Rendering for rollover, focused
				factory.parseColor(properties.getString("option_font_color_rf")), 
				factory.parseAnchor(properties.getString("option_offset_rf")), 
				factory.createView(device, properties.getString("option_view_l"), (3 / horCells) * cellWidth, 0, cellWidth, cellHeight), 
				factory.createView(device, properties.getString("option_view_c"), (3 / horCells) * cellWidth, 0, cellWidth, cellHeight), 
				factory.createView(device, properties.getString("option_view_r"), (3 / horCells) * cellWidth, 0, cellWidth, cellHeight), 
	
				// Rendering for pressed
				factory.parseColor(properties.getString("option_font_color_p")), 
				factory.parseAnchor(properties.getString("option_offset_p")), 
				factory.createView(device, properties.getString("option_view_l"), (4 / horCells) * cellWidth, 0, cellWidth, cellHeight), 
				factory.createView(device, properties.getString("option_view_c"), (4 / horCells) * cellWidth, 0, cellWidth, cellHeight), 
				factory.createView(device, properties.getString("option_view_r"), (4 / horCells) * cellWidth, 0, cellWidth, cellHeight), 
				
				// Rendering for pressed, focused
				factory.parseColor(properties.getString("option_font_color_pf")), 
				factory.parseAnchor(properties.getString("option_offset_pf")), 
				factory.createView(device, properties.getString("option_view_l"), (5 / horCells) * cellWidth, 0, cellWidth, cellHeight), 
				factory.createView(device, properties.getString("option_view_c"), (5 / horCells) * cellWidth, 0, cellWidth, cellHeight), 
				factory.createView(device, properties.getString("option_view_r"), (5 / horCells) * cellWidth, 0, cellWidth, cellHeight), 
		
				
				// Rendering for toggled
				factory.parseColor(properties.getString("option_font_color_toggled_n")), 
				factory.parseAnchor(properties.getString("option_offset_toggled_n")), 
				factory.createView(device, properties.getString("option_view_l"), (6 / horCells) * cellWidth, 0, cellWidth, cellHeight), 
				factory.createView(device, properties.getString("option_view_c"), (6 / horCells) * cellWidth, 0, cellWidth, cellHeight), 
				factory.createView(device, properties.getString("option_view_r"), (6 / horCells) * cellWidth, 0, cellWidth, cellHeight), 

				// Rendering for toggled, focused
				factory.parseColor(properties.getString("option_font_color_toggled_nf")), 
				factory.parseAnchor(properties.getString("option_offset_toggled_nf")), 
				factory.createView(device, properties.getString("option_view_l"), (7 / horCells) * cellWidth, 0, cellWidth, cellHeight), 
				factory.createView(device, properties.getString("option_view_c"), (7 / horCells) * cellWidth, 0, cellWidth, cellHeight), 
				factory.createView(device, properties.getString("option_view_r"), (7 / horCells) * cellWidth, 0, cellWidth, cellHeight), 
		
				
				// Rendering for disabled
				factory.parseColor(properties.getString("option_font_color_d")), 
				factory.parseAnchor(properties.getString("option_offset_d")), 
				factory.createView(device, properties.getString("option_view_l"), (8 / horCells) * cellWidth, 0, cellWidth, cellHeight), 
				factory.createView(device, properties.getString("option_view_c"), (8 / horCells) * cellWidth, 0, cellWidth, cellHeight), 
				factory.createView(device, properties.getString("option_view_r"), (8 / horCells) * cellWidth, 0, cellWidth, cellHeight), 

				// Rendering for toggled, disabled
				factory.parseColor(properties.getString("option_font_color_toggled_d")), 
				factory.parseAnchor(properties.getString("option_offset_toggled_d")), 
				factory.createView(device, properties.getString("option_view_l"), (8 / horCells + 1) * cellWidth, 0, cellWidth, cellHeight), 
				factory.createView(device, properties.getString("option_view_c"), (8 / horCells + 1) * cellWidth, 0, cellWidth, cellHeight), 
				factory.createView(device, properties.getString("option_view_r"), (8 / horCells + 1) * cellWidth, 0, cellWidth, cellHeight));
		
	}	

	
	/**
	 * Every instance returns the same constant key, so the key does not tell one configuration of
	 * this layout apart from another.
	 */
	@Override
	public final ComponentKey getKey() {
		return CellStyle.DEFAULT;
	}
}
