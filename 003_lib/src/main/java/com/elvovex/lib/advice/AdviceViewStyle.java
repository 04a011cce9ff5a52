/*
 * Builds the style that an AdviceView reads, all parsed from properties. It holds padding, font,
 * colour and two justifications for the text layer, plus the region surface drawn behind the text.
 */
package com.elvovex.lib.advice;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.tile.ScaleSettings;
import com.elvovex.lib.collection.TypedProperties;
import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.a.e.text.TextRenderer;
import com.elvovex.lib.pipeline.ComponentKey;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.ui.layout3.Insets;

public class AdviceViewStyle extends AbstractLayoutView {

  /**
   * Package-private; AdviceView's constructor copies this reference into its own field.
   */
  final Surface region;
  
  public AdviceViewStyle(Insets padding, TextRenderer font, int fontColor, KerningMode horizontalAlign, KerningMode verticalAlign, Surface region) {
    super(padding, font, fontColor, horizontalAlign, verticalAlign);
    this.region = region;
  }

  /**
   * Each property string goes through the factory parser for its kind. "font_justify_x" and
   * "font_justify_y" become the horizontal and vertical alignment, and "view" becomes the region.
   */
  public static AdviceViewStyle create(ViewFactory factory, TypedProperties properties, ScaleSettings scale) {
    return new AdviceViewStyle(
        factory.parseBorder(properties.getString("padding")), 
        factory.parseTextFont(properties.getString("font"), properties.getString("font_style")), 
        factory.parseColor(properties.getString("font_color")), 
        factory.parseJustify(properties.getString("font_justify_x")), 
        factory.parseJustify(properties.getString("font_justify_y")), 
        factory.parseView(scale, properties.getString("view")));
  }

  @Override
  public ComponentKey getDirection() {
    // This is the same key that AdviceView's factory constructor passes to find.
    return AdviceView.TYPE;
  }
  
}
