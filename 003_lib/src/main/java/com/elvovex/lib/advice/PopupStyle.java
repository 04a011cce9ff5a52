/*
 * Builds a popup style by reading keyed entries from TypedProperties through ViewFactory parsers
 * and cutting state views out of two sprite sheets, then hands them in a fixed positional order to
 * a constructor that only stores them in final package-level fields. Other classes in the package
 * read those fields directly, and getDirection ties every instance to the IconTextView key.
 */
package com.elvovex.lib.advice;

import com.elvovex.lib.animation.tween.Animatable;
import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.a.e.text.TextRenderer;
import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.display.audio.Audio;
import com.elvovex.lib.boot.input.Updatable;
import com.elvovex.lib.boot.tile.ScaleSettings;
import com.elvovex.lib.collection.TypedProperties;
import com.elvovex.lib.pipeline.ComponentKey;
import com.elvovex.lib.pipeline.DirectionProvider;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.ui.layout3.Insets;
import com.elvovex.lib.ui.layout3.Offset;
import com.elvovex.lib.ui.layout3.Point2;
import com.elvovex.lib.ui.layout3.Spacing;
import com.elvovex.lib.ui.layout3.TextAlignment;

/**
 * Style of a popup: its transitions, placement, arrows and the look of its options and buttons,
 * parsed from typed properties.
 */
public class PopupStyle implements DirectionProvider {

	/**
	 * Popup sheet cells are popupView at cell 0 and option normal, rollover, pressed and disabled
	 * at cells 1 to 4; button sheet cells are normal, rollover, pressed, active, buttonAltLayout
	 * and disabled at cells 0 to 5. arrows must hold at least four surfaces, used as left, right,
	 * down, up, or ArrayIndexOutOfBoundsException is thrown. scroll_hideable defaults to true when
	 * absent. Many neighbouring parameters share a type, so a reordered argument still compiles;
	 * keep the order in step with the constructor.
	 */
	public static PopupStyle create(ViewFactory factory, TypedProperties properties, Surface[] arrows, ScaleSettings styleScale, ScaleSettings buttonsScale) {
		// define the layout/view surface cell dimensions
		int popupCellWidth = styleScale.getWidth5()/5;
		// Integer division: a popup sheet 253 wide gives 50-wide cells and its last 3 columns are
		// never read; each cell takes the full sheet height.
		int popupCellHeight = styleScale.getHeight5();
		// Six button cells, so a 300-wide sheet gives 50-wide cells and the disabled view starts
		// at x 250.
		int buttonCellWidth = buttonsScale.getWidth5()/6;
		int buttonCellHeight = buttonsScale.getHeight5();
		
		// parse the style with correct section cells
		return new PopupStyle(factory.parseTransition(properties.getString("transition")),  
								factory.parseTransition(properties.getString("transition_out")), 
								factory.parseOrientation(properties.getString("popup_orientation")),
								factory.parseBorder(properties.getString("popup_padding")),
								properties.getInt("popup_offset_l"),
								properties.getInt("popup_offset_r"),
								properties.getInt("popup_offset_d"),
								properties.getInt("popup_offset_u"),
								factory.createView(styleScale, properties.getString("popup_view"), 0*popupCellWidth, 0, popupCellWidth, popupCellHeight),
								factory.getPrimaryUpdatable(),
								properties.getBoolean("scroll_hideable", true),
								arrows[0], arrows[1], arrows[2], arrows[3],
								factory.parseBorder(properties.getString("option_padding")), factory.parseGradient(properties.getString("option_minimum")), factory.parseSpacing(properties.getString("option_gapping")), factory.getEffects(), 			
								factory.parseTextFont(properties.getString("option_font"), properties.getString("option_font_style")), factory.parseAlign(properties.getString("option_align")),
				  				factory.parseColor(properties.getString("option_font_color_n")), factory.parseAnchor(properties.getString("option_offset_n")), factory.createView(styleScale, properties.getString("option_view"), 1*popupCellWidth, 0, popupCellWidth, popupCellHeight), 
				  				factory.parseColor(properties.getString("option_font_color_r")), factory.parseAnchor(properties.getString("option_offset_r")), factory.createView(styleScale, properties.getString("option_view"), 2*popupCellWidth, 0, popupCellWidth, popupCellHeight), 
				  				factory.parseColor(properties.getString("option_font_color_p")), factory.parseAnchor(properties.getString("option_offset_p")), factory.createView(styleScale, properties.getString("option_view"), 3*popupCellWidth, 0, popupCellWidth, popupCellHeight),
				  				factory.parseColor(properties.getString("option_font_color_d")), factory.parseAnchor(properties.getString("option_offset_d")), factory.createView(styleScale, properties.getString("option_view"), 4*popupCellWidth, 0, popupCellWidth, popupCellHeight), 	
								factory.parseBorder(properties.getString("button_padding")), factory.parseGradient(properties.getString("button_minimum")), factory.parseSpacing(properties.getString("button_gapping")), factory.getEffects(),   
								factory.parseTextFont(properties.getString("button_font"), properties.getString("button_font_style")), factory.parseAlign(properties.getString("button_align")), 
					  			factory.parseColor(properties.getString("button_font_color_n")), factory.parseAnchor(properties.getString("button_offset_n")), factory.createView(buttonsScale, properties.getString("button_view"), 0*buttonCellWidth, 0, buttonCellWidth, buttonCellHeight), 
					  			factory.parseColor(properties.getString("button_font_color_r")), factory.parseAnchor(properties.getString("button_offset_r")), factory.createView(buttonsScale, properties.getString("button_view"), 1*buttonCellWidth, 0, buttonCellWidth, buttonCellHeight),
					  			factory.parseColor(properties.getString("button_font_color_p")), factory.parseAnchor(properties.getString("button_offset_p")), factory.createView(buttonsScale, properties.getString("button_view"), 2*buttonCellWidth, 0, buttonCellWidth, buttonCellHeight), 
					  			factory.parseColor(properties.getString("button_font_color_a")), factory.parseAnchor(properties.getString("button_offset_a")), factory.createView(buttonsScale, properties.getString("button_view"), 3*buttonCellWidth, 0, buttonCellWidth, buttonCellHeight),
					  			factory.createView(buttonsScale, properties.getString("button_view"), 4*buttonCellWidth, 0, buttonCellWidth, buttonCellHeight),  
					  			factory.parseColor(properties.getString("button_font_color_d")), factory.parseAnchor(properties.getString("button_offset_d")), factory.createView(buttonsScale, properties.getString("button_view"), 5*buttonCellWidth, 0, buttonCellWidth, buttonCellHeight) );
	}
	
	/**
	 * Entry and exit transitions, parsed from the transition and transition_out keys.
	 */
	final Animatable popupTransition;
	final Animatable popupTransitionOut;
	/**
	 * Placement: orientation, padding around the content and one int offset per side.
	 */
	final Orientation popupOrientation;
	final Insets popupPadding;
	final int popupOffsetLeft;
	final int popupOffsetRight;
	final int popupOffsetDown;
	final int popupOffsetUp;

	/**
	 * Cut from cell 0 of the popup sheet.
	 */
	final Surface popupView;
	/**
	 * Taken from the factory's primary updatable, not from properties.
	 */
	final Updatable background;
	/**
	 * True when scroll_hideable is missing.
	 */
	final boolean scrollHideable;
	
	/**
	 * Elements 0 to 3 of the arrows array, in the order left, right, down, up.
	 */
	final Surface arrowLeft;
	final Surface arrowRight;
	final Surface arrowDown;
	final Surface arrowUp;

	/**
	 * Option and button groups share one layout: padding, the minimum point, gaps, an Audio from
	 * factory.getEffects(), font with style, and alignment.
	 */
	final Insets optionPadding;
	final Point2 optionMinimum; // minimum gradient
	final Spacing optionGapping;
	final Audio optionStyle;
	final TextRenderer optionFont;
	final TextAlignment optionAlign;

	/**
	 * In each state triple the int is the parsed font colour, the Offset field named View comes
	 * from parseAnchor of the matching offset key, and the Surface field named Offset is the cell
	 * cut from option_view.
	 */
	final int optionFontColorNormal;
	final Offset optionViewNormal;
	final Surface optionOffsetNormal;

	/**
	 * Rollover uses cell 2 and the keys ending in _r.
	 */
	final int optionFontColorRollover;
	final Offset optionViewRollover;
	final Surface optionOffsetRollover;

	/**
	 * Pressed uses cell 3 and the keys ending in _p.
	 */
	final int optionFontColorPressed;
	final Offset optionViewPressed;
	final Surface optionOffsetPressed;

	/**
	 * Disabled uses cell 4 and the keys ending in _d.
	 */
	final int optionFontColorDisabled;
	final Offset optionViewDisabled;
	final Surface optionOffsetDisabled;

	/**
	 * Button fields mirror the option fields but read button_ keys and the button sheet.
	 */
	final Insets buttonPadding;
	final Point2 buttonMinimum; // minimum gradient
	final Spacing buttonGapping;
	final Audio buttonStyle;
	final TextRenderer buttonFont;
	final TextAlignment buttonAlign;

	/**
	 * Button normal uses cell 0 and the keys ending in _n.
	 */
	final int buttonFontColorNormal;
	final Offset buttonViewNormal;
	final Surface buttonOffsetNormal;

	/**
	 * Button rollover uses cell 1.
	 */
	final int buttonFontColorRollover;
	final Offset buttonViewRollover;
	final Surface buttonOffsetRollover;

	/**
	 * Button pressed uses cell 2.
	 */
	final int buttonFontColorPressed;
	final Offset buttonViewPressed;
	final Surface buttonOffsetPressed;

	/**
	 * Active is a button-only state at cell 3, read from the keys ending in _a.
	 */
	final int buttonFontColorActive;
	final Offset buttonViewActive;
	final Surface buttonOffsetActive;

	/**
	 * Cell 4 of the button sheet, with no colour or anchor of its own; the disabled triple after
	 * it uses cell 5.
	 */
	final Surface buttonAltLayout;
	final int buttonFontColorDisabled;
	final Offset buttonViewDisabled;
	final Surface buttonOffsetDisabled;

	/**
	 * Stores each argument as given with no checks, so a null from the factory stays null until a
	 * reader uses it.
	 */
	public PopupStyle(Animatable popupTransition, Animatable popupTransitionOut, Orientation popupOrientation, 
						Insets popupPadding, int popupOffsetLeft, int popupOffsetRight, int popupOffsetDown, int popupOffsetUp, 
						Surface popupView, Updatable background, boolean scrollHideable, 
						Surface arrowLeft, Surface arrowRight, Surface arrowDown, Surface arrowUp,
						Insets optionPadding, Point2 optionMinimum, Spacing optionGapping, Audio optionStyle, TextRenderer optionFont, TextAlignment optionAlign,
						int optionFontColorNormal, Offset optionViewNormal, Surface optionOffsetNormal, 
						int optionFontColorRollover, Offset optionViewRollover, Surface optionOffsetRollover, 
						int optionFontColorPressed, Offset optionViewPressed, Surface optionOffsetPressed,
						int optionFontColorDisabled, Offset optionViewDisabled, Surface optionOffsetDisabled, 
						Insets buttonPadding, Point2 buttonMinimum, Spacing buttonGapping, Audio buttonStyle, TextRenderer buttonFont, TextAlignment buttonAlign,	
						int buttonFontColorNormal, Offset buttonViewNormal, Surface buttonOffsetNormal, 
						int buttonFontColorRollover, Offset buttonViewRollover, Surface buttonOffsetRollover, 
						int buttonFontColorPressed, Offset buttonViewPressed, Surface buttonOffsetPressed, 
						int buttonFontColorActive, Offset buttonViewActive, Surface buttonOffsetActive, 
						Surface buttonAltLayout, int buttonFontColorDisabled, Offset buttonViewDisabled, Surface buttonOffsetDisabled) {
		this.popupTransition = popupTransition;
		this.popupTransitionOut = popupTransitionOut;
		this.popupOrientation = popupOrientation;
		this.popupPadding = popupPadding;
		this.popupOffsetLeft = popupOffsetLeft;
		this.popupOffsetRight = popupOffsetRight;
		this.popupOffsetDown = popupOffsetDown;
		this.popupOffsetUp = popupOffsetUp;

		this.popupView = popupView;
		this.background = background;
		this.scrollHideable = scrollHideable;

		this.arrowLeft = arrowLeft;
		this.arrowRight = arrowRight;
		this.arrowDown = arrowDown;
		this.arrowUp = arrowUp;

		this.optionPadding = optionPadding;
		this.optionMinimum = optionMinimum;
		this.optionGapping = optionGapping;
		this.optionStyle = optionStyle;
		this.optionFont = optionFont;
		this.optionAlign = optionAlign;

		this.optionFontColorNormal = optionFontColorNormal;
		this.optionViewNormal = optionViewNormal;
		this.optionOffsetNormal = optionOffsetNormal;

		this.optionFontColorRollover = optionFontColorRollover;
		this.optionViewRollover = optionViewRollover;
		this.optionOffsetRollover = optionOffsetRollover;

		this.optionFontColorPressed = optionFontColorPressed;
		this.optionViewPressed = optionViewPressed;
		this.optionOffsetPressed = optionOffsetPressed;

		this.optionFontColorDisabled = optionFontColorDisabled;
		this.optionViewDisabled = optionViewDisabled;
		this.optionOffsetDisabled = optionOffsetDisabled;

		this.buttonPadding = buttonPadding;
		this.buttonMinimum = buttonMinimum;
		this.buttonGapping = buttonGapping;
		this.buttonStyle = buttonStyle;
		this.buttonFont = buttonFont;
		this.buttonAlign = buttonAlign;

		this.buttonFontColorNormal = buttonFontColorNormal;
		this.buttonViewNormal = buttonViewNormal;
		this.buttonOffsetNormal = buttonOffsetNormal;

		this.buttonFontColorRollover = buttonFontColorRollover;
		this.buttonViewRollover = buttonViewRollover;
		this.buttonOffsetRollover = buttonOffsetRollover;

		this.buttonFontColorPressed = buttonFontColorPressed;
		this.buttonViewPressed = buttonViewPressed;
		this.buttonOffsetPressed = buttonOffsetPressed;

		this.buttonFontColorActive = buttonFontColorActive;
		this.buttonViewActive = buttonViewActive;
		this.buttonOffsetActive = buttonOffsetActive;

		this.buttonAltLayout = buttonAltLayout;
		this.buttonFontColorDisabled = buttonFontColorDisabled;
		this.buttonViewDisabled = buttonViewDisabled;
		this.buttonOffsetDisabled = buttonOffsetDisabled;
	}

	/**
	 * Returns IconTextView.key for every instance; final, so subclasses cannot change it.
	 */
	@Override
	public final ComponentKey getDirection() {
		return IconTextView.key;
	}

}
