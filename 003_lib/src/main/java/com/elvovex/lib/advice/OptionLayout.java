/*
 * Holds the look of an option control: overall orientation, padding and size bounds; left, center
 * and right part padding, minimum sizes, gaps and alignment; a font; and, for each of ten visual
 * states, a text color, an offset and three views. The static create method reads every value by
 * key from a TypedProperties set and converts it through a ViewFactory. It also splits the
 * device's width into a row of equal cells and gives each state's views a position in that row,
 * then passes everything to the constructor in one call. All fields are final and package-private,
 * so an instance is fixed once built and readable within the package. As a DirectionProvider it
 * reports the list-cell component key.
 */
package com.elvovex.lib.advice;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.display.audio.Audio;
import com.elvovex.lib.boot.tile.ScaleSettings;
import com.elvovex.lib.collection.TypedProperties;
import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.a.e.text.TextRenderer;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.pipeline.DirectionProvider;
import com.elvovex.lib.pipeline.ComponentKey;
import com.elvovex.lib.ui.layout3.TextAlignment;
import com.elvovex.lib.ui.layout3.Spacing;
import com.elvovex.lib.ui.layout3.Insets;
import com.elvovex.lib.ui.layout3.Bounds;
import com.elvovex.lib.ui.layout3.Point2;
import com.elvovex.lib.ui.layout3.Offset;

/**
 * Option layout.
 */
public class OptionLayout implements DirectionProvider {

	// general
	final Orientation orientation;
	final Insets padding;
	final Point2 minimum;
	final Bounds maximum;
	
	// alignment and size for left, center and right parts
	final Insets optionPaddingLeft;
	final Insets optionPaddingCenter;
	final Insets optionPaddingRight;
	final Point2 optionMinimumLeft;
	final Point2 optionMinimumCenter;
	final Point2 optionMinimumRight;
	final Spacing optionGappingLeft;
	final Spacing optionGappingCenter;
	final Spacing optionGappingRight;
	final TextAlignment optionAlignLeft;
	final TextAlignment optionAlignCenter;
	final TextAlignment optionAlignRight;
	/**
	 * Taken from the factory's getEffects() in create rather than from a property key, so it is
	 * the same for all three parts.
	 */
	final Audio optionDefaults;

	/** The font to be used for option text. */
	final TextRenderer optionFont;

	/**
	 * Rendering per state with left/center/right views.
	 */

	// toggled
	final int toggledNormalColor;
	/**
	 * Each state block pairs a color from parseColor with an Offset from parseAnchor, both read
	 * from that state's own option_font_color_* and option_offset_* keys.
	 */
	final Offset toggledNormalOffset;
	/**
	 * The left, center and right views of one state are created at the same x position in the cell
	 * row; they differ only in the option_view_l, _c or _r key they come from.
	 */
	final Surface toggledNormalViewLeft;
	final Surface toggledNormalViewCenter;
	final Surface toggledNormalViewRight;

	// toggled, focused
	final int toggledNormalFocusedColor;
	final Offset toggledNormalFocusedOffset;
	final Surface toggledNormalFocusedViewLeft;
	final Surface toggledNormalFocusedViewCenter;
	final Surface toggledNormalFocusedViewRight;

	// rollover
	final int rolloverColor;
	final Offset rolloverOffset;
	final Surface rolloverViewLeft;
	final Surface rolloverViewCenter;
	final Surface rolloverViewRight;

	// rollover, focused
	final int rolloverFocusedColor;
	final Offset rolloverFocusedOffset;
	final Surface rolloverFocusedViewLeft;
	final Surface rolloverFocusedViewCenter;
	final Surface rolloverFocusedViewRight;

	// pressed
	final int pressedColor;
	final Offset pressedOffset;
	final Surface pressedViewLeft;
	final Surface pressedViewCenter;
	final Surface pressedViewRight;

	// pressed, focused
	final int pressedFocusedColor;
	final Offset pressedFocusedOffset;
	final Surface pressedFocusedViewLeft;
	final Surface pressedFocusedViewCenter;
	final Surface pressedFocusedViewRight;

	// normal
	final int normalColor;
	final Offset normalOffset;
	final Surface normalViewLeft;
	final Surface normalViewCenter;
	final Surface normalViewRight;

	// normal, focused
	final int normalFocusedColor;
	final Offset normalFocusedOffset;
	final Surface normalFocusedViewLeft;
	final Surface normalFocusedViewCenter;
	final Surface normalFocusedViewRight;

	// toggled, disabled
	final int toggledDisabledColor;
	/**
	 * In create this state gets the cell just after the disabled one, the last cell of the row.
	 */
	final Offset toggledDisabledOffset;
	final Surface toggledDisabledViewLeft;
	final Surface toggledDisabledViewCenter;
	final Surface toggledDisabledViewRight;

	// disabled
	final int disabledColor;
	final Offset disabledOffset;
	final Surface disabledViewLeft;
	final Surface disabledViewCenter;
	final Surface disabledViewRight;
	
	
	/**
	 * Stores each argument as given with no checks, so nulls or mismatched values pass straight
	 * through. The parameters list the states in a different order from the field declarations:
	 * normal first, then rollover, pressed and toggled, each with its focused variant, then
	 * disabled and toggled disabled. Positional callers such as create must follow this parameter
	 * order. Many neighbouring parameters share a type, so a swapped pair would still compile.
	 */
	public OptionLayout(Orientation orientation, Insets padding, Point2 minimum, Bounds maximum, 
			Insets optionPaddingLeft, Insets optionPaddingCenter, Insets optionPaddingRight, 
			Point2 optionMinimumLeft, Point2 optionMinimumCenter, Point2 optionMinimumRight, 
			Spacing optionGappingLeft, Spacing optionGappingCenter, Spacing optionGappingRight, 
			TextAlignment optionAlignLeft, TextAlignment optionAlignCenter, TextAlignment optionAlignRight, 
			Audio optionDefaults, 			
			TextRenderer optionFont, 
			int normalColor, Offset normalOffset, 
			Surface normalViewLeft, Surface normalViewCenter, Surface normalViewRight, 
			int normalFocusedColor, Offset normalFocusedOffset, 
			Surface normalFocusedViewLeft, Surface normalFocusedViewCenter, Surface normalFocusedViewRight, 
			int rolloverColor, Offset rolloverOffset, 
			Surface rolloverViewLeft, Surface rolloverViewCenter, Surface rolloverViewRight, 
			int rolloverFocusedColor, Offset rolloverFocusedOffset, 
			Surface rolloverFocusedViewLeft, Surface rolloverFocusedViewCenter, Surface rolloverFocusedViewRight, 
			int pressedColor, Offset pressedOffset, 
			Surface pressedViewLeft, Surface pressedViewCenter, Surface pressedViewRight, 
			int pressedFocusedColor, Offset pressedFocusedOffset, 
			Surface pressedFocusedViewLeft, Surface pressedFocusedViewCenter, Surface pressedFocusedViewRight, 
			int toggledNormalColor, Offset toggledNormalOffset, 
			Surface toggledNormalViewLeft, Surface toggledNormalViewCenter, Surface toggledNormalViewRight, 
			int toggledNormalFocusedColor, Offset toggledNormalFocusedOffset, 
			Surface toggledNormalFocusedViewLeft, Surface toggledNormalFocusedViewCenter, Surface toggledNormalFocusedViewRight, 
			int disabledColor, Offset disabledOffset, 
			Surface disabledViewLeft, Surface disabledViewCenter, Surface disabledViewRight, 
			int toggledDisabledColor, Offset toggledDisabledOffset, 
			Surface toggledDisabledViewLeft, Surface toggledDisabledViewCenter, Surface toggledDisabledViewRight) {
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
		// The values create builds under the toggled keys arrive through the toggledNormal
		// parameters.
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
	
	/**
	 * Reads each general and per-part setting by key and converts it with the matching factory
	 * parser. It then derives a row of equal-width cells from the device's getWidth5 and
	 * getHeight5 values and creates each state's three views at that state's cell.
	 */
	public static OptionLayout create(ViewFactory factory, TypedProperties properties, ScaleSettings device) {
		// Also chooses the cell layout: when true, each focused state gets a cell of its own
		// instead of sharing one.
		boolean includeArrow = properties.getBoolean("option_focusable");
		// without focus support, a focused state shares the cell of its unfocused state
		int horCells = includeArrow ? 1 : 2;
		// Ten cells when focused states are separate; six when they are paired, since the nine
		// indexed states fold into cells 0 to 4, plus one extra cell for toggled disabled.
		int totalCells = includeArrow ? 10 : 6;
		// determine cell size...
		int cellWidth = device.getWidth5()/totalCells;
		// The width division truncates, so a width of 605 split into 6 cells gives cells of 100
		// and 5 unused units. Every cell takes the full height and is created at y 0, so the cells
		// sit side by side in one row.
		int cellHeight = device.getHeight5();
		
		// Arguments are positional and follow the constructor's parameter order. State indices run
		// from 0 to 8 in argument order: normal, normal focused, rollover, rollover focused,
		// pressed, pressed focused, toggled, toggled focused, disabled. Each x is (k / horCells) *
		// cellWidth. With option_focusable false and cellWidth 100, rollover focused (k = 3) gives
		// 3 / 2 = 1 and x = 100, the same cell as rollover. Toggled disabled uses 8 / horCells +
		// 1, here 5, so x = 500, the last of six cells. With option_focusable true, that formula
		// gives cell 9 of ten.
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
				
				factory.getEffects(), 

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
	 * Each instance returns the same static key from ListCellView, whatever its settings.
	 */
	@Override
	public final ComponentKey getDirection() {
		return ListCellView.listKey;
	}
}
