/*
 * Holds everything a TextIconView is drawn with: padding, minimum size, gap, sound, two fonts, the
 * alignment, and a colour, offset and background surface for each of seven states. The fields are
 * final and package-private, and the TextIconView constructor reads them directly and copies them
 * into its arrays. create builds a style from string properties through the ViewFactory parsers
 * and cuts one source image into seven frames. getDirection returns the key that TextIconView uses
 * to find the style.
 */
package com.elvovex.lib.advice;

import com.elvovex.lib.a.e.text.TextRenderer;
import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.display.audio.Audio;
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
 * The style for a text icon view.
 * 
 */
public class TextIconViewStyle implements DirectionProvider {

	final Insets padding;
	final Point2 minimum;
	final Spacing gapping;
	final Audio container;
	
	final TextRenderer font;
	final TextRenderer fontHighlight;
	final TextAlignment align;
	
	/**
	 * The seven groups follow the order normal, normal focused, rollover, rollover focused,
	 * pressed, pressed focused and disabled, which is also the frame order in create and the slot
	 * order in TextIconView.
	 */
	final int normalColor;
	final Offset normalOffset;
	final Surface normalView;
	 
	final int normalFocusedColor;
	final Offset normalFocusedOffset;
	final Surface normalFocusedView;
	
	final int rolloverColor;
	final Offset rolloverOffset;
	final Surface rolloverView;
	 
	final int rolloverFocusedColor;
	final Offset rolloverFocusedOffset;
	final Surface rolloverFocusedView;
	
	final int pressedColor;
	final Offset pressedOffset;
	final Surface pressedView;
	 
	final int pressedFocusedColor;
	final Offset pressedFocusedOffset;
	final Surface pressedFocusedView;

	final int disabledColor;
	final Offset disabledOffset;
	final Surface disabledView;

	/**
	 * Stores every reference as given without checks; TextIconView later dereferences padding,
	 * minimum, gapping, the fonts, views and offsets without null tests.
	 */
	public TextIconViewStyle(Insets padding, Point2 minimum, Spacing gapping, 
			                     Audio container,
			                     TextRenderer font, TextRenderer fontHighlight, TextAlignment align,
			                     int normalColor, Offset normalOffset, Surface normalView, 
			                     int normalFocusedColor, Offset normalFocusedOffset, Surface normalFocusedView, 
			                     int rolloverColor, Offset rolloverOffset, Surface rolloverView, 
			                     int rolloverFocusedColor, Offset rolloverFocusedOffset, Surface rolloverFocusedView, 
			                     int pressedColor, Offset pressedOffset, Surface pressedView, 
			                     int pressedFocusedColor, Offset pressedFocusedOffset, Surface pressedFocusedView,
			                     int disabledColor, Offset disabledOffset, Surface disabledView) {
	  this.padding = padding;
	  this.minimum = minimum;
	  this.gapping = gapping;
	  this.container = container;
	  this.font = font;
	  this.fontHighlight = fontHighlight;
	  this.align = align;
	  this.normalColor = normalColor;
	  this.normalOffset = normalOffset;
	  this.normalView = normalView;
	  this.normalFocusedColor = normalFocusedColor;
	  this.normalFocusedOffset = normalFocusedOffset;
	  this.normalFocusedView = normalFocusedView;
	  this.rolloverColor = rolloverColor;
	  this.rolloverOffset = rolloverOffset;
	  this.rolloverView = rolloverView;
	  this.rolloverFocusedColor = rolloverFocusedColor;
	  this.rolloverFocusedOffset = rolloverFocusedOffset;
	  this.rolloverFocusedView = rolloverFocusedView;
	  this.pressedColor = pressedColor;
	  this.pressedOffset = pressedOffset;
	  this.pressedView = pressedView;
	  this.pressedFocusedColor = pressedFocusedColor;
	  this.pressedFocusedOffset = pressedFocusedOffset;
	  this.pressedFocusedView = pressedFocusedView;
	  this.disabledColor = disabledColor;
	  this.disabledOffset = disabledOffset;
	  this.disabledView = disabledView;
  }

	// generator: the view image holds 7 frames side by side
	public static TextIconViewStyle create(ViewFactory factory, TypedProperties properties, ScaleSettings settings) {
		// Integer division splits the image into seven equal frames, and any remainder columns are
		// never used; for example 703 gives frames 100 wide, with frame 3 at x=300.
		final int width = settings.getWidth5()/7;
		final int height = settings.getHeight5();
		// Both fonts read the same "font" key but different style keys ("font_style" and
		// "font_style_f"), and the sound comes from factory.getEffects() rather than from the
		// properties.
		return new TextIconViewStyle(
      factory.parseBorder(properties.getString("padding")),
      factory.parseGradient(properties.getString("minimum")),
      factory.parseSpacing(properties.getString("gapping")),
      factory.getEffects(),
      factory.parseTextFont(properties.getString("font"), properties.getString("font_style")),
      factory.parseTextFont(properties.getString("font"), properties.getString("font_style_f")),
      factory.parseAlign(properties.getString("align")),
      factory.parseColor(properties.getString("font_color_n")),
    	factory.parseAnchor(properties.getString("offset_n")),
    	factory.createView(settings, properties.getString("view"), 0*width, 0, width, height), 
      factory.parseColor(properties.getString("font_color_nf")),
    	factory.parseAnchor(properties.getString("offset_nf")),
    	factory.createView(settings, properties.getString("view"), 1*width, 0, width, height),  
      factory.parseColor(properties.getString("font_color_r")),
    	factory.parseAnchor(properties.getString("offset_r")),
    	factory.createView(settings, properties.getString("view"), 2*width, 0, width, height),  
      factory.parseColor(properties.getString("font_color_rf")),
    	factory.parseAnchor(properties.getString("offset_rf")),
    	factory.createView(settings, properties.getString("view"), 3*width, 0, width, height),  
      factory.parseColor(properties.getString("font_color_p")),
    	factory.parseAnchor(properties.getString("offset_p")),
    	factory.createView(settings, properties.getString("view"), 4*width, 0, width, height),  
      factory.parseColor(properties.getString("font_color_pf")),
    	factory.parseAnchor(properties.getString("offset_pf")),
    	factory.createView(settings, properties.getString("view"), 5*width, 0, width, height),  
      factory.parseColor(properties.getString("font_color_d")),
    	factory.parseAnchor(properties.getString("offset_d")),
    	factory.createView(settings, properties.getString("view"), 6*width, 0, width, height));  
	}

  @Override
  public final ComponentKey getDirection() {
  	// The same key TextIconView(ViewFactory) passes to factory.find before casting the result to
  	// this class.
  	return TextIconView.key;
  }

}
