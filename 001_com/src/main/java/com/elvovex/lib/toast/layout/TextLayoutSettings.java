/*
 * Final-field bundle for the framed text look. It holds the padding, the minimum size, nine
 * drawables for a 3x3 frame, and the label's font, color, justification, padding and gap. create
 * resolves each value from a named attribute through the view factory. getDirection returns
 * ToastTextView.key as the key this bundle is linked to.
 */
package com.elvovex.lib.toast.layout;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.tile.ScaleSettings;
import com.elvovex.lib.collection.TypedProperties;
import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.a.e.text.TextRenderer;
import com.elvovex.lib.pipeline.DirectionProvider;
import com.elvovex.lib.pipeline.ComponentKey;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.ui.layout3.Spacing;
import com.elvovex.lib.ui.layout3.Point2;
import com.elvovex.lib.ui.layout3.Insets;
import com.elvovex.lib.layout.tab.ToastTextView;

/**
 * Settings for a decorative view for a text. The layout manages the text label
 * in the top area as well as the border.
 */
public class TextLayoutSettings implements DirectionProvider {

  /**
   * The drawable attributes follow the constructor's row and column order. The first letter t, m
   * or b selects the top, middle or bottom row, and the second letter l, c or r selects the left,
   * center or right column. Each drawable is resolved relative to base, and the font takes both a
   * name and a style attribute.
   */
  public static TextLayoutSettings create(ViewFactory factory, TypedProperties attributes, ScaleSettings base) {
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
  
  /**
   * Package-visible because TextLayout's constructor reads these fields directly.
   */
  final Insets padding;
  final Point2 minimum;
  /**
   * When painting, TextLayout takes column widths and row heights only from viewTopLeft and
   * viewBottomRight and stretches the other seven pieces to fit them.
   */
  final Surface viewTopLeft;
  final Surface viewTopCenter;
  final Surface viewTopRight;
  final Surface viewMiddleLeft;
  final Surface viewMiddleCenter;
  final Surface viewMiddleRight;
  final Surface viewBottomLeft;
  final Surface viewBottomCenter;
  final Surface viewBottomRight;
  /**
   * fontPadding narrows the label's clip width and sets its top offset, and fontGapping is the gap
   * kept between the label and the top edge fill on each side.
   */
  final TextRenderer font;
  final int fontColor;
  final KerningMode justify;
  final Insets fontPadding; 
  final Spacing fontGapping; 

  /**
   * Parameters are stored as given. ToastTextView reads only the corner and edge drawables for sizes,
   * and a null one fails at paint time.
   */
  public TextLayoutSettings(Insets padding, Point2 minimum,
      Surface viewTopLeft,
      Surface viewTopCenter,
      Surface viewTopRight,
      Surface viewMiddleLeft,
      Surface viewMiddleCenter,
      Surface viewMiddleRight,
      Surface viewBottomLeft,
      Surface viewBottomCenter,
      Surface viewBottomRight, TextRenderer font, int fontColor, KerningMode justify, Insets fontPadding, Spacing fontGapping) {
    // Every value is kept by reference as passed, and nothing here validates it.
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
  public final ComponentKey getDirection() {
    return ToastTextView.key;
  }
  
}
