/*
 * Holds the padding, font, colour, vertical position, fade and show durations, and background
 * surface that FadingText copies when it is constructed. create builds it by parsing string
 * properties through the view factory. getDirection returns FadingText.KEY, which pairs this style
 * with FadingText.
 */
package com.elvovex.lib.layout.tab;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.tile.ScaleSettings;
import com.elvovex.lib.collection.TypedProperties;
import com.elvovex.lib.pipeline.ComponentKey;
import com.elvovex.lib.pipeline.DirectionProvider;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.a.e.text.TextRenderer;
import com.elvovex.lib.ui.layout3.Insets;

public class FadingTextStyle implements DirectionProvider {
  
  final Insets padding;
  final TextRenderer font;
  final int fontColor;
  /**
   * Fraction of the free vertical space placed above the text, from 0 at the top to 1 at the
   * bottom.
   */
  final double position;
  /**
   * Both durations are in seconds; FadingText rounds them to milliseconds.
   */
  final double fadeDuration;
  final double showDuration;
  final Surface view;

  public FadingTextStyle(Insets padding, TextRenderer font, int fontColor, double position, double fadeDuration, double showDuration, Surface view) {
    this.padding = padding;
    this.font = font;
    this.fontColor = fontColor;
    this.position = position;
    this.fadeDuration = fadeDuration;
    this.showDuration = showDuration;
    this.view = view;
  }

  /**
   * position, duration_fade and duration_show come from getFloat and are widened to double; the
   * other keys are parsed through the factory.
   */
  public static FadingTextStyle create(ViewFactory factory, TypedProperties props, ScaleSettings scaleSettings) {
    return new FadingTextStyle(
        factory.parseBorder(props.getString("padding")),
        factory.parseTextFont(props.getString("font"), props.getString("font_style")),
        factory.parseColor(props.getString("font_color")),
        props.getFloat("position"),
        props.getFloat("duration_fade"),
        props.getFloat("duration_show"),
        factory.parseView(scaleSettings, props.getString("view")));
  }

  @Override
  public final ComponentKey getDirection() {
    return FadingText.KEY;
  }
}
