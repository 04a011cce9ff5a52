package com.elvovex.lib.advice;

import com.elvovex.lib.a.e.text.TextRenderer;
import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.tile.ScaleSettings;
import com.elvovex.lib.collection.TypedProperties;
import com.elvovex.lib.pipeline.ComponentKey;
import com.elvovex.lib.pipeline.DirectionProvider;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.ui.layout3.Bounds;
import com.elvovex.lib.ui.layout3.Insets;
import com.elvovex.lib.ui.layout3.Point2;
import com.elvovex.lib.ui.layout3.Spacing;

/**
 * The style for the slider painter.
 */
public class SliderStyle implements DirectionProvider {

	/** The padding around the track. */
	final Insets track;

	/** The minimum size. */
	final Point2 range;
	
	/** The maximum size. */
	final Bounds limit;

	// finals for track images
	final Surface slider;
	final Surface sliderOver;

	// finals for knob images
	final Surface sliderKnob;
	final Surface sliderKnobRoll;
	final Surface sliderKnobPush;
	final Surface sliderKnobDisabled;
	
	// finals for info labels
	final Surface sliderInfo;
	final Insets sliderInfoBox;
	final TextRenderer font;
	final Spacing padding;
	final int infoColor;
	final int infoColorRoll;
	final int infoColorPush;
	final int infoColorDisabled;

	/**
	 * Creates a slider style.
	 */
	public SliderStyle(Insets track, Point2 range, Bounds limit, Surface slider, Surface sliderOver, Surface sliderKnob, Surface sliderKnobRoll, Surface sliderKnobPush, Surface sliderKnobDisabled, Surface sliderInfo, Insets sliderInfoBox, Spacing padding, TextRenderer font, int infoColor, int infoColorRoll, int infoColorPush, int infoColorDisabled) {
		this.track = track;
		this.range = range;
		this.limit = limit;
		
		this.slider = slider;
		this.sliderOver = sliderOver;
		this.sliderKnob = sliderKnob;
		this.sliderKnobRoll = sliderKnobRoll;
		this.sliderKnobPush = sliderKnobPush;
		this.sliderKnobDisabled = sliderKnobDisabled;
		this.sliderInfo = sliderInfo;
		this.sliderInfoBox = sliderInfoBox;
		this.padding = padding;
		this.font = font;
		this.infoColor = infoColor;
		this.infoColorRoll = infoColorRoll;
		this.infoColorPush = infoColorPush;
		this.infoColorDisabled = infoColorDisabled;
	}
	
	public static SliderStyle create(ViewFactory viewFactory, TypedProperties properties, ScaleSettings scale) {
 		// create style object
    	return new SliderStyle(
            viewFactory.parseBorder(properties.getString("padding")), // this.track
            viewFactory.parseGradient(properties.getString("minimum")), // this.range 
            viewFactory.parseShape(properties.getString("maximum")), // this.limit

    		viewFactory.parseView(scale, properties.getString("slider")), // slider
    		viewFactory.parseView(scale, properties.getString("slider_over")), // slider over
    		viewFactory.parseView(scale, properties.getString("slider_knob")), // knob
    		viewFactory.parseView(scale, properties.getString("slider_knob_r")), // knob roll
    		viewFactory.parseView(scale, properties.getString("slider_knob_p")), // knob push
    		viewFactory.parseView(scale, properties.getString("slider_knob_d")), // knob disabled
    		viewFactory.parseView(scale, properties.getString("slider_info")), // info label
    		viewFactory.parseBorder(properties.getString("slider_info_padding")), // info label padding size
    		viewFactory.parseSpacing(properties.getString("slider_info_gapping")), // info label gap
    		viewFactory.parseTextFont(properties.getString("slider_info_font"), properties.getString("slider_info_font_style")), // info label font
    		viewFactory.parseColor(properties.getString("slider_info_font_color")), // info label font color
    		viewFactory.parseColor(properties.getString("slider_info_font_color_r")), // info label font color roll
    		viewFactory.parseColor(properties.getString("slider_info_font_color_p")), // info label font color push
    		viewFactory.parseColor(properties.getString("slider_info_font_color_d"))); // info label font color disabled
	}
	
	@Override
	public final ComponentKey getDirection() {
		return SliderPainter.DESCRIPTOR;
	}

}
