/*
 * Holds the padding, font, colour, vertical position, timings and background that the fading text
 * layer uses, and builds them from config keys and one image. The layer copies these
 * package-private fields when it is constructed and finds this style through the shared key.
 */
package com.elvovex.lib.ui.style;

import com.elvovex.lib.boot.draw.ScalableImage;
import com.elvovex.lib.core.data.config.Config;
import com.elvovex.lib.core.render.draw.Drawable;
import com.elvovex.lib.font.bitmap.TextRenderer;
import com.elvovex.lib.app.cache.spi.StyleFactory;
import com.elvovex.lib.core.ui.style.StyleKey;
import com.elvovex.lib.app.cache.spi.Supplier;
import com.elvovex.lib.core.ui.style.value.Box;

/**
 * Default text styling definition.
 */
public class FadingTextStyle implements Supplier {

  // styling
  Box padding;
  TextRenderer font;
  int fontColor; // foreground color
  /**
   * Fraction of the free vertical space placed above the text, from 0 at the top to 1 at the
   * bottom.
   */
  double position;
  /**
   * Seconds for each of the fade-in and the fade-out; the layer also divides by it to get the
   * alpha.
   */
  double fadeDuration;
  double showDuration;
  Drawable view;

  /**
   * The first argument is stored as padding, the space the layer adds around each message's text.
   */
  public FadingTextStyle(Box margin, TextRenderer font, int fontColor, double position, double fadeDuration, double showDuration, Drawable view) {
    this.padding = margin;
    this.font = font;
    this.fontColor = fontColor;
    this.position = position;
    this.fadeDuration = fadeDuration;
    this.showDuration = showDuration;
    this.view = view;
  }

  public static FadingTextStyle fromConfig(StyleFactory factory, Config config, ScalableImage image) {
    return new FadingTextStyle(
      factory.parseBox(config.getString("padding")),
      factory.createFont(config.getString("font"), config.getString("font_style")),
      factory.parseColor(config.getString("font_color")),
      config.getDouble("position"),
      config.getDouble("duration_fade"),
      config.getDouble("duration_show"),
      factory.createDrawable(image, config.getString("view"))
    );
  }

  @Override
  public final StyleKey getBundle() {
    // Returns the layer's key, so that factory lookups under that key resolve to this style.
    return FadingTextLayer.styleKey;
  }
}
