/*
 * Holds the look of a slider made of padding, size bounds, drawables, an info font and colours,
 * all read from skin attributes. load turns each attribute string into its value through the
 * StyleFactory, taking every drawable from one archive, and passes them to the constructor, which
 * only stores them. getType reports StatusView.styleKey as the key of this appearance. Every field
 * is final, so the objects a style refers to are fixed once it is built.
 */
package com.elvovex.lib.ui.widget;

import com.elvovex.lib.boot.media.bitmap.Drawable;
import com.elvovex.lib.boot.media.bitmap.archive.ArchiveFile;
import com.elvovex.lib.core.draw.font.Font;
import com.elvovex.lib.ui.skin.Appearance;
import com.elvovex.lib.ui.skin.Key;
import com.elvovex.lib.ui.skin.StyleFactory;
import com.elvovex.lib.core.ui.skin.size.Gapping;
import com.elvovex.lib.core.ui.skin.size.MaximumSize;
import com.elvovex.lib.core.ui.skin.size.MinimumSize;
import com.elvovex.lib.core.ui.skin.size.Padding;
import com.elvovex.lib.util.Attributes2;

/**
 * The style collects the type of appearance for status views.
 */
public class SliderStyle implements Appearance {

	/** Padding. */
	final Padding padding;

	/** Minimum size. */
	final MinimumSize minimum;

	/** Maximum size. */
	final MaximumSize maximum;

	/** Default background. */
	final Drawable slider;

	/** Over background. */
	final Drawable sliderOver;

	/** Default slider knob drawable. */
	final Drawable sliderKnob;

	/** Slider knob drawable, r variant. */
	final Drawable sliderKnobR;

	/** Slider knob drawable, p variant. */
	final Drawable sliderKnobP;

	/** Slider knob drawable, d variant. */
	final Drawable sliderKnobD;

	/** Default info drawable. */
	final Drawable sliderInfo;

	/** Slider info padding. */
	final Padding sliderInfoPadding;

	/** Slider info gapping. */
	final Gapping sliderInfoGapping;

	/** Slider info font. */
	final Font sliderInfoFont;

	/** Slider info text color. */
	final int sliderInfoFontColor;

	/** Slider info text color, r variant. */
	final int sliderInfoFontColorR;

	/** Slider info text color, p variant. */
    final int sliderInfoFontColorP;

    /** Slider info text color, d variant. */
    final int sliderInfoFontColorD;

    /**
     * Constructor.
     */
	public SliderStyle(Padding padding, MinimumSize minimum, MaximumSize maximum, Drawable slider, Drawable sliderOver, Drawable sliderKnob, Drawable sliderKnobR, Drawable sliderKnobP, Drawable sliderKnobD, Drawable sliderInfo, Padding sliderInfoPadding, Gapping sliderInfoGapping, Font sliderInfoFont, int sliderInfoFontColor, int sliderInfoFontColorR, int sliderInfoFontColorP, int sliderInfoFontColorD) {
		// Arguments are stored as given, with no null or range checks, so whatever the factory
		// returned for an attribute ends up here unchanged.
		this.padding = padding;
		this.minimum = minimum;
		this.maximum = maximum;
		this.slider = slider;
		this.sliderOver = sliderOver;
		// Four knob drawables: the default plus the r, p and d variants, which match the attribute
		// suffixes _r, _p and _d read in load.
		this.sliderKnob = sliderKnob;
		this.sliderKnobR = sliderKnobR;
		this.sliderKnobP = sliderKnobP;
		this.sliderKnobD = sliderKnobD;
		this.sliderInfo = sliderInfo;
		this.sliderInfoPadding = sliderInfoPadding;
		this.sliderInfoGapping = sliderInfoGapping;
		this.sliderInfoFont = sliderInfoFont;
		// These four colours line up one to one with the four knob drawables: default, r, p and d.
		this.sliderInfoFontColor = sliderInfoFontColor;
		this.sliderInfoFontColorR = sliderInfoFontColorR;
		this.sliderInfoFontColorP = sliderInfoFontColorP;
		this.sliderInfoFontColorD = sliderInfoFontColorD;	}
	
	/**
	 * The argument order must match the constructor exactly. Seven Drawable parameters and four
	 * int colours sit next to each other, so swapping two of them still compiles but silently
	 * mixes up parts of the slider.
	 */
	public static SliderStyle load(StyleFactory factory, Attributes2 atts, ArchiveFile arch) {
		// The font needs two attributes, its name and its style, while every other value comes
		// from a single attribute string.
		return new SliderStyle(
				factory.getPadding(atts.getString("padding")),
				factory.getMinimumSize(atts.getString("minimum")),
				factory.getMaximumSize(atts.getString("maximum")),
				factory.getDrawable(arch, atts.getString("slider")),
				factory.getDrawable(arch, atts.getString("slider_over")),
				factory.getDrawable(arch, atts.getString("slider_knob")),
				factory.getDrawable(arch, atts.getString("slider_knob_r")),
				factory.getDrawable(arch, atts.getString("slider_knob_p")),
				factory.getDrawable(arch, atts.getString("slider_knob_d")),
				factory.getDrawable(arch, atts.getString("slider_info")),
				factory.getPadding(atts.getString("slider_info_padding")),
				factory.getGapping(atts.getString("slider_info_gapping")),
				factory.getFont(atts.getString("slider_info_font"), atts.getString("slider_info_font_style")),
				factory.getColor(atts.getString("slider_info_font_color")),
				factory.getColor(atts.getString("slider_info_font_color_r")),
				factory.getColor(atts.getString("slider_info_font_color_p")),
				factory.getColor(atts.getString("slider_info_font_color_d")));
	}
	
	/**
	 * Declared final, so any subclass reports the same key, which is taken from StatusView.
	 */
	@Override
	public final Key getType() {
		return StatusView.styleKey;
	}
	
}
