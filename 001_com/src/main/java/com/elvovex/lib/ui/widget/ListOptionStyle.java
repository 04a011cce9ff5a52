/*
 * Holds the look of a list of selectable options: the outer widget's orientation, padding, size
 * bounds and background, plus per-option padding, minimum size, gap, font, alignment and audio
 * defaults, and a font color, an offset and a surface for each of fourteen option states.
 * fromAttributes reads named string attributes through the ViewFactory parse helpers. It slices
 * one view sheet into fourteen equal cells and passes everything, in a fixed state order, to the
 * constructor. All fields are final, and getStyle reports the style under the key declared on
 * OptionStyles.
 */
package com.elvovex.lib.ui.widget;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.tile.ScaleSettings;
import com.elvovex.lib.boot.display.audio.Audio;
import com.elvovex.lib.collection.TypedProperties;
import com.elvovex.lib.ui.draw.font.Font;
import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.pipeline.DirectionProvider;
import com.elvovex.lib.pipeline.ComponentKey;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.ui.layout.skin.property.Alignment;
import com.elvovex.lib.ui.layout3.Spacing;
import com.elvovex.lib.ui.layout.skin.property.MaximumSize;
import com.elvovex.lib.ui.layout.skin.property.MinimumSize;
import com.elvovex.lib.ui.layout3.Insets;
import com.elvovex.lib.ui.layout3.Offset;

public class ListOptionStyle implements DirectionProvider {
    
	// widget properties
	final Orientation orientation;
	/**
	 * Widget-level values, each parsed in fromAttributes from its own attribute key (padding,
	 * minimum, maximum).
	 */
	final Insets padding;
	final MinimumSize minimum;
	final MaximumSize maximum;
	/**
	 * Parsed from the main style file passed to fromAttributes, unlike the per-state surfaces,
	 * which are cut from the view sheet.
	 */
	final Surface background;
	
	// option properties
	final Insets optionPadding;
	/**
	 * Per-option layout values shared by every state: inner padding, minimum option size and the
	 * gap read from option_gapping.
	 */
	final MinimumSize optionMinimum;
	final Spacing optionGapping;
	/**
	 * Not read from any attribute; fromAttributes fills it with whatever factory.getAudio()
	 * returns at build time.
	 */
	final Audio optionDefaults;
	final Font optionFont;
	final Alignment optionAlign;
	/**
	 * Each of the fourteen states below has three fields in the same order: an int font color, an
	 * Offset-typed field filled from its option_offset_* attribute, and a Surface-typed field
	 * holding that state's cell of the view sheet. The order is normal, normal focus, rollover,
	 * rollover focus, pressed, pressed focus, the same six toggled, then disabled and toggled
	 * disabled, matching cell indexes 0 to 13 in fromAttributes.
	 */
	final int normalColor;
	final Offset normalView;
	final Surface normalOffset;
	final int normalFocusColor;
	final Offset normalFocusView;
	final Surface normalFocusOffset;
	final int rolloverColor;
	final Offset rolloverView;
	final Surface rolloverOffset;
	final int rolloverFocusColor;
	final Offset rolloverFocusView;
	final Surface rolloverFocusOffset;
	final int pressedColor;
	final Offset pressedView;
	final Surface pressedOffset;
	final int pressedFocusColor;
	final Offset pressedFocusView;
	final Surface pressedFocusOffset;
	/**
	 * Toggled states use cells 6 to 11 of the view sheet and the attribute suffixes toggled_n
	 * through toggled_pf.
	 */
	final int toggledNormalColor;
	final Offset toggledNormalView;
	final Surface toggledNormalOffset;
	final int toggledNormalFocusColor;
	final Offset toggledNormalFocusView;
	final Surface toggledNormalFocusOffset;
	final int toggledRolloverColor;
	final Offset toggledRolloverView;
	final Surface toggledRolloverOffset;
	final int toggledRolloverFocusColor;
	final Offset toggledRolloverFocusView;
	final Surface toggledRolloverFocusOffset;
	final int toggledPressedColor;
	final Offset toggledPressedView;
	final Surface toggledPressedOffset;
	final int toggledPressedFocusColor;
	final Offset toggledPressedFocusView;
	final Surface toggledPressedFocusOffset;
	/**
	 * Disabled states take the last two cells, 12 and 13, and have no focus or rollover variants.
	 */
	final int disabledColor;
	final Offset disabledView;
	final Surface disabledOffset;
	final int toggledDisabledColor;
	final Offset toggledDisabledView;
	final Surface toggledDisabledOffset;
	
	/**
	 * Stores every argument as given, with no null checks. Argument order must line up with the
	 * field groups, because many neighbouring parameters share a type and a swap would still
	 * compile.
	 */
	public ListOptionStyle(Orientation orientation, Insets padding, MinimumSize minimum, MaximumSize maximum, Surface background, Insets optionPadding, MinimumSize optionMinimum, Spacing optionGapping, Audio optionDefaults, Font optionFont, Alignment optionAlign, int normalColor, Offset normalView, Surface normalOffset, int normalfocusColor, Offset normalFocusView, Surface normalFocusOffset, int rolloverColor, Offset rolloverView, Surface rolloverOffset, int rolloverFocusColor, Offset rolloverFocusView, Surface rolloverFocusOffset, int pressedColor, Offset pressedView, Surface pressedOffset, int pressedFocusColor, Offset pressedFocusView, Surface pressedFocusOffset, int toggledNormalColor, Offset toggledNormalView, Surface toggledNormalOffset, int toggledNormalFocusColor, Offset toggledNormalFocusView, Surface toggledNormalFocusOffset, int toggledRolloverColor, Offset toggledRolloverView, Surface toggledRolloverOffset, int toggledRolloverFocusColor, Offset toggledRolloverFocusView, Surface toggledRolloverFocusOffset, int toggledPressedColor, Offset toggledPressedView, Surface toggledPressedOffset, int toggledPressedFocusColor, Offset toggledPressedFocusView, Surface toggledPressedFocusOffset, int disabledColor, Offset disabledView, Surface disabledOffset, int toggledDisabledColor, Offset toggledDisabledView, Surface toggledDisabledOffset) {
        this.orientation = orientation;
		this.padding = padding;
		this.minimum = minimum;
		this.maximum = maximum;
		this.background = background;
		this.optionPadding = optionPadding;
		this.optionMinimum = optionMinimum;
		this.optionGapping = optionGapping;
		this.optionDefaults = optionDefaults;
		this.optionFont = optionFont;
		this.optionAlign = optionAlign;
		this.normalColor = normalColor;
		this.normalView = normalView;
		this.normalOffset = normalOffset;
		this.normalFocusColor = normalfocusColor;
		this.normalFocusView = normalFocusView;
		this.normalFocusOffset = normalFocusOffset;
		this.rolloverColor = rolloverColor;
		this.rolloverView = rolloverView;
		this.rolloverOffset = rolloverOffset;
		this.rolloverFocusColor = rolloverFocusColor;
		this.rolloverFocusView = rolloverFocusView;
		this.rolloverFocusOffset = rolloverFocusOffset;
		this.pressedColor = pressedColor;
		this.pressedView = pressedView;
		this.pressedOffset = pressedOffset;
		this.pressedFocusColor = pressedFocusColor;
		this.pressedFocusView = pressedFocusView;
		this.pressedFocusOffset = pressedFocusOffset;
		this.toggledNormalColor = toggledNormalColor;
		this.toggledNormalView = toggledNormalView;
		this.toggledNormalOffset = toggledNormalOffset;
		this.toggledNormalFocusColor = toggledNormalFocusColor;
		this.toggledNormalFocusView = toggledNormalFocusView;
		this.toggledNormalFocusOffset = toggledNormalFocusOffset;
		this.toggledRolloverColor = toggledRolloverColor;
		this.toggledRolloverView = toggledRolloverView;
		this.toggledRolloverOffset = toggledRolloverOffset;
		this.toggledRolloverFocusColor = toggledRolloverFocusColor;
		this.toggledRolloverFocusView = toggledRolloverFocusView;
		this.toggledRolloverFocusOffset = toggledRolloverFocusOffset;
		this.toggledPressedColor = toggledPressedColor;
		this.toggledPressedView = toggledPressedView;
		this.toggledPressedOffset = toggledPressedOffset;
		this.toggledPressedFocusColor = toggledPressedFocusColor;
		this.toggledPressedFocusView = toggledPressedFocusView;
		this.toggledPressedFocusOffset = toggledPressedFocusOffset;
		this.disabledColor = disabledColor;
		this.disabledView = disabledView;
		this.disabledOffset = disabledOffset;
		this.toggledDisabledColor = toggledDisabledColor;
		this.toggledDisabledView = toggledDisabledView;
		this.toggledDisabledOffset = toggledDisabledOffset;
	}
	
	/**
	 * Returns the key declared on OptionStyles rather than one of its own.
	 */
	@Override
	public final ComponentKey getStyle() {
		return OptionStyles.KEY;
	}
	
	/**
	 * Builds a style from string attributes. file supplies only the background, and viewFile is
	 * the sheet cut into fourteen equal-width, full-height cells, one per state. For example, a
	 * 560-pixel-wide sheet gives cells 40 wide, so the rollover focus cell (index 3) starts at x
	 * 120. The integer division drops any remainder: 570 still gives 40, and the last 10 columns
	 * are never used.
	 */
	public static ListOptionStyle fromAttributes(ViewFactory factory, TypedProperties attr, ScaleSettings file, ScaleSettings viewFile) {
        // the view sheet holds 14 option states side by side
        int width = viewFile.getWidth() / 14; int height = viewFile.getHeight();
    	// Orientation, padding and size bounds describe the whole list widget, not the individual
    	// options.
    	Orientation orientation = factory.parseOrientation(attr.get("orientation"));
        Insets padding = factory.parsePadding(attr.get("padding"));
        MinimumSize minimum = factory.parseMinimum(attr.get("minimum"));
        MaximumSize maximum = factory.parseMaximum(attr.get("maximum"));
        Surface background = factory.parseDrawable(file, attr.get("background"));

        // Option-level keys carry the option_ prefix; the font needs both option_font and
        // option_font_style.
        Insets optionPadding = factory.parsePadding(attr.get("option_padding"));
        MinimumSize optionMinimum = factory.parseMinimum(attr.get("option_minimum"));
        Spacing optionGapping = factory.parseGapping(attr.get("option_gapping"));
        Audio optionDefaults = factory.getAudio();
        Font optionFont = factory.parseFont(attr.get("option_font"), attr.get("option_font_style"));
        Alignment optionAlign = factory.parseAlignment(attr.get("option_align"));
        // Arguments follow the state order. For cell i the triple is the color from
        // option_font_color_<s>, the offset from option_offset_<s>, and parseView of option_view
        // at x = i*width, y 0. The suffixes run n, nf, r, rf, p, pf, their toggled_ forms, then d
        // and toggled_d. The same option_view key is passed for every cell; only the rectangle
        // changes.
        return new ListOptionStyle(orientation, padding, minimum, maximum, background, 
            optionPadding, optionMinimum, optionGapping, optionDefaults, optionFont, optionAlign, 
            factory.parseColor(attr.get("option_font_color_n")), factory.parseOffset(attr.get("option_offset_n")),
                factory.parseView(viewFile, attr.get("option_view"), 0 * width, 0, width, height), 
            factory.parseColor(attr.get("option_font_color_nf")), factory.parseOffset(attr.get("option_offset_nf")),
                factory.parseView(viewFile, attr.get("option_view"), 1 * width, 0, width, height),
            factory.parseColor(attr.get("option_font_color_r")), factory.parseOffset(attr.get("option_offset_r")),
                factory.parseView(viewFile, attr.get("option_view"), 2 * width, 0, width, height),
            factory.parseColor(attr.get("option_font_color_rf")), factory.parseOffset(attr.get("option_offset_rf")),
                factory.parseView(viewFile, attr.get("option_view"), 3 * width, 0, width, height),
            factory.parseColor(attr.get("option_font_color_p")), factory.parseOffset(attr.get("option_offset_p")),
                factory.parseView(viewFile, attr.get("option_view"), 4 * width, 0, width, height),
            factory.parseColor(attr.get("option_font_color_pf")), factory.parseOffset(attr.get("option_offset_pf")),
                factory.parseView(viewFile, attr.get("option_view"), 5 * width, 0, width, height),
            factory.parseColor(attr.get("option_font_color_toggled_n")), factory.parseOffset(attr.get("option_offset_toggled_n")),
                factory.parseView(viewFile, attr.get("option_view"), 6 * width, 0, width, height),
            factory.parseColor(attr.get("option_font_color_toggled_nf")), factory.parseOffset(attr.get("option_offset_toggled_nf")),
                factory.parseView(viewFile, attr.get("option_view"), 7 * width, 0, width, height),
            factory.parseColor(attr.get("option_font_color_toggled_r")), factory.parseOffset(attr.get("option_offset_toggled_r")),
                factory.parseView(viewFile, attr.get("option_view"), 8 * width, 0, width, height),
            factory.parseColor(attr.get("option_font_color_toggled_rf")), factory.parseOffset(attr.get("option_offset_toggled_rf")),
                factory.parseView(viewFile, attr.get("option_view"), 9 * width, 0, width, height),
            factory.parseColor(attr.get("option_font_color_toggled_p")), factory.parseOffset(attr.get("option_offset_toggled_p")),
                factory.parseView(viewFile, attr.get("option_view"), 10 * width, 0, width, height),
            factory.parseColor(attr.get("option_font_color_toggled_pf")), factory.parseOffset(attr.get("option_offset_toggled_pf")),
                factory.parseView(viewFile, attr.get("option_view"), 11 * width, 0, width, height),
            factory.parseColor(attr.get("option_font_color_d")), factory.parseOffset(attr.get("option_offset_d")),
                factory.parseView(viewFile, attr.get("option_view"), 12 * width, 0, width, height),
            factory.parseColor(attr.get("option_font_color_toggled_d")), factory.parseOffset(attr.get("option_offset_toggled_d")),
                factory.parseView(viewFile, attr.get("option_view"), 13 * width, 0, width, height));
	}
}
