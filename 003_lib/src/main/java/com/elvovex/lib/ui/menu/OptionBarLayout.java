/*
 * Holds the parameters a ButtonBar reads. Shared panel values go to PanelArgs, and the rest sit in
 * package-private final fields that ButtonBar copies in its constructor. Options have five states,
 * N, R, P, A and D, each with a font color, an offset and a view; ButtonBar stores them in that
 * order at indexes 0 to 4. fromProperties parses everything from a style map and cuts all seven
 * views from one sheet described by ScaleSettings. getDirection returns ButtonBar.TYPE, the key
 * ButtonBar's factory constructor looks up before casting the result to this class.
 */
package com.elvovex.lib.ui.menu;

import com.elvovex.lib.animation.tween.Animatable;
import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.display.audio.Audio;
import com.elvovex.lib.boot.tile.ScaleSettings;
import com.elvovex.lib.collection.TypedProperties;
import com.elvovex.lib.a.e.text.TextRenderer;
import com.elvovex.lib.pipeline.ComponentKey;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.ui.layout3.Bounds;
import com.elvovex.lib.ui.layout3.Insets;
import com.elvovex.lib.ui.layout3.Offset;
import com.elvovex.lib.ui.layout3.Point2;
import com.elvovex.lib.ui.layout3.Spacing;

/**
 * Parameters for an option bar.
 */
public class OptionBarLayout extends PanelArgs {
  
  /**
   * After the shared panel values come the option settings, then the states grouped as color,
   * offset, view. Swapping two same-typed arguments compiles but silently mixes states.
   */
  public OptionBarLayout(
      Animatable transitionIn, Animatable transitionOut,
      Surface panelSource, Insets panelPadding, Point2 panelMinimum, Bounds panelMaximum, Surface panelBackground,
      Audio transition, Offset offset, Insets optionPadding, Point2 optionMinimum, Spacing optionGapping, Spacing optionGappingRight, TextRenderer optionFont, int optionFontColorN, Offset optionOffsetN, Surface optionViewN, int optionFontColorR, Offset optionOffsetR, Surface optionViewR, int optionFontColorP, Offset optionOffsetP, Surface optionViewP, int optionFontColorA, Offset optionOffsetA, Surface optionViewA, int optionFontColorD, Offset optionOffsetD, Surface optionViewD,
      Surface optionDividerView) {
    super(
        transitionIn, transitionOut, panelSource, panelPadding, panelMinimum, panelMaximum, panelBackground);
    
    this.transition = transition;
    this.offset = offset;
    this.optionPadding = optionPadding;
    this.optionMinimum = optionMinimum;
    this.optionGapping = optionGapping;
    this.optionGappingRight = optionGappingRight;
    this.optionFont = optionFont;
    this.optionFontColorN = optionFontColorN;
    this.optionOffsetN = optionOffsetN;
    this.optionViewN = optionViewN;
    this.optionFontColorR = optionFontColorR;
    this.optionOffsetR = optionOffsetR;
    this.optionViewR = optionViewR;
    this.optionFontColorP = optionFontColorP;
    this.optionOffsetP = optionOffsetP;
    this.optionViewP = optionViewP;
    this.optionFontColorA = optionFontColorA;
    this.optionOffsetA = optionOffsetA;
    this.optionViewA = optionViewA;
    this.optionFontColorD = optionFontColorD;
    this.optionOffsetD = optionOffsetD;
    this.optionViewD = optionViewD;
    this.optionDividerView = optionDividerView;
  }
  
  /**
   * Package-private so ButtonBar, in the same package, can read these fields directly.
   */
  final Audio transition;
  final Offset offset;
  
  final Insets optionPadding;
  final Point2 optionMinimum;
  final Spacing optionGapping;
  final Spacing optionGappingRight;
  final TextRenderer optionFont;
  final int optionFontColorN;
  final Offset optionOffsetN;
  final Surface optionViewN;
  final int optionFontColorR;
  final Offset optionOffsetR;
  final Surface optionViewR;
  final int optionFontColorP;
  final Offset optionOffsetP;
  final Surface optionViewP;
  final int optionFontColorA;
  final Offset optionOffsetA;
  final Surface optionViewA;
  final int optionFontColorD;
  final Offset optionOffsetD;
  final Surface optionViewD;
  final Surface optionDividerView;

  /**
   * Every style key is read with no containsKey check here. Each string goes to the factory parser
   * that matches the target field's type: anchors become Offsets, borders become Insets, spacing
   * strings become Spacing.
   */
  public static OptionBarLayout fromProperties(ViewFactory factory, TypedProperties style, ScaleSettings settings) {
    // split the sheet into 7 equal columns
    int w = settings.getWidth5() / 7;
    // Each view is the full sheet height and one seventh of getWidth5(). For example, 700 gives w
    // = 100, and 705 also gives 100, leaving the last 5 pixels unused.
    int h = settings.getHeight5();
    
    // Column 0 is the panel, columns 1 to 5 are the option views for N, R, P, A and D in that
    // order, and column 6 is the divider. With w = 100 the divider starts at x = 600. The five
    // option views share the option_view string and differ only in their column.
    return new OptionBarLayout(
        factory.parseTransition(style.getString("transition")), 
        factory.parseTransition(style.getString("transition_out")),
        factory.createView(settings, style.getString("panel"), 0 * w, 0, w, h), 
        factory.parseBorder(style.getString("panel_padding")),
        factory.parseGradient(style.getString("panel_minimum")),
        factory.parseShape(style.getString("panel_maximum")),
        factory.getPrimarySurface(),
        factory.getEffects(),
        factory.parseAnchor(style.getString("offset")),
        factory.parseBorder(style.getString("option_padding")),
        factory.parseGradient(style.getString("option_minimum")),
        factory.parseSpacing(style.getString("option_gapping")),
        factory.parseSpacing(style.getString("option_gapping_right")),
        factory.parseTextFont(style.getString("option_font"), style.getString("option_font_style")),
        factory.parseColor(style.getString("option_font_color_n")),
        factory.parseAnchor(style.getString("option_offset_n")),
        factory.createView(settings, style.getString("option_view"), 1 * w, 0, w, h),
        factory.parseColor(style.getString("option_font_color_r")),
        factory.parseAnchor(style.getString("option_offset_r")),
        factory.createView(settings, style.getString("option_view"), 2 * w, 0, w, h),
        factory.parseColor(style.getString("option_font_color_p")),
        factory.parseAnchor(style.getString("option_offset_p")),
        factory.createView(settings, style.getString("option_view"), 3 * w, 0, w, h),
        factory.parseColor(style.getString("option_font_color_a")),
        factory.parseAnchor(style.getString("option_offset_a")),
        factory.createView(settings, style.getString("option_view"), 4 * w, 0, w, h),
        factory.parseColor(style.getString("option_font_color_d")),
        factory.parseAnchor(style.getString("option_offset_d")),
        factory.createView(settings, style.getString("option_view"), 5 * w, 0, w, h),
        factory.createView(settings, style.getString("option_view_divider"), 6 * w, 0, w, h)
        );
  }
  
  /**
   * Final, so this spec always resolves to ButtonBar's key.
   */
  @Override
  public final ComponentKey getDirection() {
    return ButtonBar.TYPE;
  }

}
