package com.elvovex.lib.toast.layout;

import com.elvovex.lib.boot.system.media.Drawable;
import com.elvovex.lib.boot.system.media.file.ArchiveFile;
import com.elvovex.lib.util.Attributes2;
import com.elvovex.lib.font.FlowType;
import com.elvovex.lib.core.text.font.Font;
import com.elvovex.lib.ui.skin.Appearance;
import com.elvovex.lib.ui.skin.Key;
import com.elvovex.lib.ui.skin.StyleFactory;
import com.elvovex.lib.core.ui.skin.value.Gapping;
import com.elvovex.lib.core.ui.skin.value.MinimumSize;
import com.elvovex.lib.core.ui.skin.value.Padding;

/**
 * Settings for a decorative view for a text. The layout manages the text label
 * in the top area as well as the border.
 */
public class TextLayoutSettings implements Appearance {

  /**
   * Nine drawables follow tl, tc, tr, ml, mc, mr, bl, bc, br, and the argument order must match
   * the constructor. The font, justification, padding and gapping all come from the "font_"
   * attributes.
   */
  public static TextLayoutSettings create(StyleFactory factory, Attributes2 attributes, ArchiveFile base) {
    return new TextLayoutSettings(
        // padding for view
        factory.getPadding(attributes.getString("padding")),
        // minimum width and height
        factory.getMinimumSize(attributes.getString("minimum")),
        // views as drawable
        factory.getDrawable(base, attributes.getString("view_tl")),
        factory.getDrawable(base, attributes.getString("view_tc")),
        factory.getDrawable(base, attributes.getString("view_tr")),
        factory.getDrawable(base, attributes.getString("view_ml")),
        factory.getDrawable(base, attributes.getString("view_mc")),
        factory.getDrawable(base, attributes.getString("view_mr")),
        factory.getDrawable(base, attributes.getString("view_bl")),
        factory.getDrawable(base, attributes.getString("view_bc")),
        factory.getDrawable(base, attributes.getString("view_br")),
        // font style for label
        factory.getFont(attributes.getString("font"), attributes.getString("font_style")),
        factory.getColor(attributes.getString("font_color")),
        // justification
        factory.getJustify(attributes.getString("font_justify")),
        factory.getPadding(attributes.getString("font_padding")),
        factory.getGapping(attributes.getString("font_gapping")));
  }
  
  final Padding padding;
  final MinimumSize minimum;
  final Drawable viewTopLeft;
  final Drawable viewTopCenter;
  final Drawable viewTopRight;
  final Drawable viewMiddleLeft;
  final Drawable viewMiddleCenter;
  final Drawable viewMiddleRight;
  final Drawable viewBottomLeft;
  final Drawable viewBottomCenter;
  final Drawable viewBottomRight;
  final Font font;
  final int fontColor;
  final FlowType justify;
  final Padding fontPadding; 
  final Gapping fontGapping; 

  /**
   * Parameters are stored as given. TextLayout reads only the corner and edge drawables for sizes,
   * and a null one fails at paint time.
   */
  public TextLayoutSettings(Padding padding, MinimumSize minimum,
      Drawable viewTopLeft,
      Drawable viewTopCenter,
      Drawable viewTopRight,
      Drawable viewMiddleLeft,
      Drawable viewMiddleCenter,
      Drawable viewMiddleRight,
      Drawable viewBottomLeft,
      Drawable viewBottomCenter,
      Drawable viewBottomRight, Font font, int fontColor, FlowType justify, Padding fontPadding, Gapping fontGapping) {
    this.padding = padding;
    this.minimum = minimum;
    this.viewTopLeft = viewTopLeft;
    this.viewTopCenter = viewTopCenter;
    this.viewTopRight = viewTopRight;
    this.viewMiddleLeft = viewMiddleLeft;
    this.viewMiddleCenter = viewMiddleCenter;
    this.viewMiddleRight = viewMiddleRight;
    this.viewBottomLeft = viewBottomLeft;
    this.viewBottomCenter = viewBottomCenter;
    this.viewBottomRight = viewBottomRight;
    this.font = font;
    this.fontColor = fontColor;
    this.justify = justify;
    this.fontPadding = fontPadding;
    this.fontGapping = fontGapping;
  }

  @Override
  public final Key getKey() {
    return TextLayout.key;
  }
  
}
