/*
 * Holds the styling for a button bar: orientation, outer padding and size limits, plus a label
 * with its own padding, size limits, surface, font, color and two justify modes. It also holds six
 * variants (LL, LC, LR, RL, RC, RR) of button padding, minimum, gapping, alignment and surface,
 * and seven button states that each carry a font color, an offset and six surfaces. The static
 * create method reads every value from a TypedProperties set through a ViewFactory and passes them
 * by position to the constructor. It cuts the button surfaces from one image sheet whose column
 * count depends on the button_focusable flag. getDirection reports ButtonBarModel.KEY as the
 * component key.
 */
package com.elvovex.lib.advice;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.display.audio.Audio;
import com.elvovex.lib.boot.tile.ScaleSettings;
import com.elvovex.lib.collection.TypedProperties;
import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.a.e.text.TextRenderer;
import com.elvovex.lib.pipeline.ComponentKey;
import com.elvovex.lib.pipeline.DirectionProvider;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.ui.layout3.Bounds;
import com.elvovex.lib.ui.layout3.Insets;
import com.elvovex.lib.ui.layout3.Offset;
import com.elvovex.lib.ui.layout3.Point2;
import com.elvovex.lib.ui.layout3.Spacing;
import com.elvovex.lib.ui.layout3.TextAlignment;

/**
 * DirectionProvider is implemented only through getDirection. All other state sits in
 * package-private final fields assigned once in the constructor, so classes in
 * com.elvovex.lib.advice can read them, but the references never change after construction.
 */
public class ButtonBarLayout implements DirectionProvider {

  /**
   * Filled by ViewFactory.parseOrientation from the orientation property in create.
   */
  final Orientation orientation;
  /**
   * Outer padding of the whole bar, parsed with parseBorder from the padding property.
   */
  final Insets padding;

  /**
   * The lower limit is a Point2 from parseGradient and the upper limit a Bounds from parseShape,
   * read from the minimum and maximum properties.
   */
  final Point2 minimum;
  final Bounds maximum;
  
  /**
   * Padding for the label alone, from label_padding, separate from the bar's own padding.
   */
  final Insets labelPadding;

  /**
   * Label size limits, parsed the same way as the bar's: parseGradient for the minimum and
   * parseShape for the maximum.
   */
  final Point2 labelMinimum;
  final Bounds labelMaximum;
  /**
   * The label background surface is built by parseView against the labels ScaleSettings, not cut
   * from the button sheet.
   */
  final Surface labelView;
  /**
   * Parsed from two properties together, label_font and label_font_style.
   */
  final TextRenderer labelFont;
  /**
   * A packed int color produced by parseColor from label_font_color.
   */
  final int labelFontColor;
  /**
   * Horizontal and vertical justify modes, each from its own property, label_font_justify_x and
   * label_font_justify_y.
   */
  final KerningMode labelJustifyX;
  final KerningMode labelJustifyY;

  
  /**
   * One padding per variant. The field suffix matches the lowercase suffix of the property key, so
   * buttonPaddingLL comes from button_padding_ll.
   */
  final Insets buttonPaddingLL;
  final Insets buttonPaddingLC;
  final Insets buttonPaddingLR;
  final Insets buttonPaddingRL;
  final Insets buttonPaddingRC;
  final Insets buttonPaddingRR;

  /**
   * Per-variant minimum sizes, parsed with parseGradient from the button_minimum_* keys.
   */
  final Point2 buttonMinimumLL;
  final Point2 buttonMinimumLC;
  final Point2 buttonMinimumLR;
  final Point2 buttonMinimumRL;
  final Point2 buttonMinimumRC;
  final Point2 buttonMinimumRR;
  /**
   * Per-variant gapping, parsed with parseSpacing from the button_gapping_* keys.
   */
  final Spacing buttonGappingLL;
  final Spacing buttonGappingLC;
  final Spacing buttonGappingLR;
  final Spacing buttonGappingRL;
  final Spacing buttonGappingRC;
  final Spacing buttonGappingRR;
  /**
   * Per-variant alignment, parsed with parseAlign from the button_align_* keys.
   */
  final TextAlignment buttonAlignLL;
  final TextAlignment buttonAlignLC;
  final TextAlignment buttonAlignLR;
  final TextAlignment buttonAlignRL;
  final TextAlignment buttonAlignRC;
  final TextAlignment buttonAlignRR;

  /**
   * Not read from the properties: create fills it with factory.getEffects().
   */
  final Audio buttonTheme;
  /**
   * One font, from button_font and button_font_style, shared by every state and variant; only the
   * color and offset differ per state.
   */
  final TextRenderer buttonFont;
  /**
   * Each state block below has the same shape: a font color, an offset from parseAnchor, and six
   * surfaces cut at that state's column of the button sheet. Normal is state index 0 and always
   * uses column 0.
   */
  final int buttonFontColorNormal;
  final Offset buttonOffsetNormal;
  final Surface buttonViewNormalLL;
  final Surface buttonViewNormalLC;
  final Surface buttonViewNormalLR;
  final Surface buttonViewNormalRL;
  final Surface buttonViewNormalRC;
  final Surface buttonViewNormalRR;
  /**
   * Normal-focused is state index 1. Without button_focusable it also maps to column 0, so it
   * shows the same image as normal.
   */
  final int buttonFontColorNormalFocused;
  final Offset buttonOffsetNormalFocused;
  final Surface buttonViewNormalFocusedLL;
  final Surface buttonViewNormalFocusedLC;
  final Surface buttonViewNormalFocusedLR;
  final Surface buttonViewNormalFocusedRL;
  final Surface buttonViewNormalFocusedRC;
  final Surface buttonViewNormalFocusedRR;
  /**
   * Rollover is state index 2, which is column 2 when focusable and column 1 otherwise.
   */
  final int buttonFontColorRollover;
  final Offset buttonOffsetRollover;
  final Surface buttonViewRolloverLL;
  final Surface buttonViewRolloverLC;
  final Surface buttonViewRolloverLR;
  final Surface buttonViewRolloverRL;
  final Surface buttonViewRolloverRC;
  final Surface buttonViewRolloverRR;
  /**
   * Rollover-focused is state index 3, which is column 3 when focusable and otherwise column 1,
   * shared with rollover.
   */
  final int buttonFontColorRolloverFocused;
  final Offset buttonOffsetRolloverFocused;
  final Surface buttonViewRolloverFocusedLL;
  final Surface buttonViewRolloverFocusedLC;
  final Surface buttonViewRolloverFocusedLR;
  final Surface buttonViewRolloverFocusedRL;
  final Surface buttonViewRolloverFocusedRC;
  final Surface buttonViewRolloverFocusedRR;
  /**
   * Pressed is state index 4, which is column 4 when focusable and column 2 otherwise.
   */
  final int buttonFontColorPressed;
  final Offset buttonOffsetPressed;
  final Surface buttonViewPressedLL;
  final Surface buttonViewPressedLC;
  final Surface buttonViewPressedLR;
  final Surface buttonViewPressedRL;
  final Surface buttonViewPressedRC;
  final Surface buttonViewPressedRR;
  /**
   * Pressed-focused is state index 5, which is column 5 when focusable and otherwise column 2,
   * shared with pressed.
   */
  final int buttonFontColorPressedFocused;
  final Offset buttonOffsetPressedFocused;
  final Surface buttonViewPressedFocusedLL;
  final Surface buttonViewPressedFocusedLC;
  final Surface buttonViewPressedFocusedLR;
  final Surface buttonViewPressedFocusedRL;
  final Surface buttonViewPressedFocusedRC;
  final Surface buttonViewPressedFocusedRR;
  /**
   * Disabled is state index 6, which is the last column in both sheet layouts: column 6 of seven,
   * or column 3 of four.
   */
  final int buttonFontColorDisabled;
  final Offset buttonOffsetDisabled;
  final Surface buttonViewDisabledLL;
  final Surface buttonViewDisabledLC;
  final Surface buttonViewDisabledLR;
  final Surface buttonViewDisabledRL;
  final Surface buttonViewDisabledRC;
  final Surface buttonViewDisabledRR;

  /**
   * Stores every argument without checks, so a null argument ends up in its field. The parameters
   * are positional and many share a type, so swapping two Surface or Insets arguments in create
   * still compiles but mixes up variants or states. The short names N, NF, R, RF, P, PF and D map
   * to the Normal, NormalFocused, Rollover, RolloverFocused, Pressed, PressedFocused and Disabled
   * fields below.
   */
  public ButtonBarLayout(Orientation orientation, Insets padding,
                       Point2 minimum, Bounds maximum,
                       Insets labelPadding,
                       Point2 labelMinimum, Bounds labelMaximum, Surface labelView,
                       TextRenderer labelFont, int labelFontColor, KerningMode labelJustifyX, KerningMode labelJustifyY,
                       Insets buttonPaddingLL, Insets buttonPaddingLC, Insets buttonPaddingLR, Insets buttonPaddingRL, Insets buttonPaddingRC, Insets buttonPaddingRR,
                       Point2 buttonMinimumLL, Point2 buttonMinimumLC, Point2 buttonMinimumLR, Point2 buttonMinimumRL, Point2 buttonMinimumRC, Point2 buttonMinimumRR,
                       Spacing buttonGappingLL, Spacing buttonGappingLC, Spacing buttonGappingLR, Spacing buttonGappingRL, Spacing buttonGappingRC, Spacing buttonGappingRR,
                       TextAlignment buttonAlignLL, TextAlignment buttonAlignLC, TextAlignment buttonAlignLR, TextAlignment buttonAlignRL, TextAlignment buttonAlignRC, TextAlignment buttonAlignRR,
                       Audio buttonTheme, TextRenderer buttonFont,	int buttonFontColorN, Offset buttonOffsetN, Surface buttonViewNLL, Surface buttonViewNLC, Surface buttonViewNLR, Surface buttonViewNRL, Surface buttonViewNRC, Surface buttonViewNRR,
                       int buttonFontColorNF, Offset buttonOffsetNF, Surface buttonViewNFLL, Surface buttonViewNFLC, Surface buttonViewNFLR, Surface buttonViewNFRL, Surface buttonViewNFRC, Surface buttonViewNFRR,
                       int buttonFontColorR, Offset buttonOffsetR, Surface buttonViewRLL, Surface buttonViewRLC, Surface buttonViewRLR, Surface buttonViewRRL, Surface buttonViewRRC, Surface buttonViewRRR,
                       int buttonFontColorRF, Offset buttonOffsetRF, Surface buttonViewRFLL, Surface buttonViewRFLC, Surface buttonViewRFLR, Surface buttonViewRFRL, Surface buttonViewRFRC, Surface buttonViewRFRR,
                       int buttonFontColorP, Offset buttonOffsetP, Surface buttonViewPLL, Surface buttonViewPLC, Surface buttonViewPLR, Surface buttonViewPRL, Surface buttonViewPRC, Surface buttonViewPRR,
                       int buttonFontColorPF, Offset buttonOffsetPF, Surface buttonViewPFLL, Surface buttonViewPFLC, Surface buttonViewPFLR, Surface buttonViewPFRL, Surface buttonViewPFRC, Surface buttonViewPFRR,
                       int buttonFontColorD, Offset buttonOffsetD, Surface buttonViewDLL, Surface buttonViewDLC, Surface buttonViewDLR, Surface buttonViewDRL, Surface buttonViewDRC, Surface buttonViewDRR
                       ) {
    // The class extends nothing, so this calls Object's constructor.
    super();
    
    this.orientation = orientation;
    this.padding = padding;
    
    this.minimum = minimum;
    this.maximum = maximum;
    
    this.labelPadding = labelPadding;
    
    this.labelMinimum = labelMinimum;
    this.labelMaximum = labelMaximum;
    this.labelView = labelView;
    this.labelFont = labelFont;
    this.labelFontColor = labelFontColor;
    this.labelJustifyX = labelJustifyX;
    this.labelJustifyY = labelJustifyY;
    
    this.buttonPaddingLL = buttonPaddingLL;
    this.buttonPaddingLC = buttonPaddingLC;
    this.buttonPaddingLR = buttonPaddingLR;
    this.buttonPaddingRL = buttonPaddingRL;
    this.buttonPaddingRC = buttonPaddingRC;
    this.buttonPaddingRR = buttonPaddingRR;

    this.buttonMinimumLL = buttonMinimumLL;
    this.buttonMinimumLC = buttonMinimumLC;
    this.buttonMinimumLR = buttonMinimumLR;
    this.buttonMinimumRL = buttonMinimumRL;
    this.buttonMinimumRC = buttonMinimumRC;
    this.buttonMinimumRR = buttonMinimumRR;

    this.buttonGappingLL = buttonGappingLL;
    this.buttonGappingLC = buttonGappingLC;
    this.buttonGappingLR = buttonGappingLR;
    this.buttonGappingRL = buttonGappingRL;
    this.buttonGappingRC = buttonGappingRC;
    this.buttonGappingRR = buttonGappingRR;

    this.buttonAlignLL = buttonAlignLL;
    this.buttonAlignLC = buttonAlignLC;
    this.buttonAlignLR = buttonAlignLR;
    this.buttonAlignRL = buttonAlignRL;
    this.buttonAlignRC = buttonAlignRC;
    this.buttonAlignRR = buttonAlignRR;

    // The theme and font are assigned once and apply to all seven state blocks that follow.
    this.buttonTheme = buttonTheme;
    this.buttonFont = buttonFont;
    this.buttonFontColorNormal = buttonFontColorN;
    this.buttonOffsetNormal = buttonOffsetN;
    this.buttonViewNormalLL = buttonViewNLL;
    this.buttonViewNormalLC = buttonViewNLC;
    this.buttonViewNormalLR = buttonViewNLR;
    this.buttonViewNormalRL = buttonViewNRL;
    this.buttonViewNormalRC = buttonViewNRC;
    this.buttonViewNormalRR = buttonViewNRR;
    this.buttonFontColorNormalFocused = buttonFontColorNF;
    this.buttonOffsetNormalFocused = buttonOffsetNF;
    this.buttonViewNormalFocusedLL = buttonViewNFLL;
    this.buttonViewNormalFocusedLC = buttonViewNFLC;
    this.buttonViewNormalFocusedLR = buttonViewNFLR;
    this.buttonViewNormalFocusedRL = buttonViewNFRL;
    this.buttonViewNormalFocusedRC = buttonViewNFRC;
    this.buttonViewNormalFocusedRR = buttonViewNFRR;
    this.buttonFontColorRollover = buttonFontColorR;
    this.buttonOffsetRollover = buttonOffsetR;
    this.buttonViewRolloverLL = buttonViewRLL;
    this.buttonViewRolloverLC = buttonViewRLC;
    this.buttonViewRolloverLR = buttonViewRLR;
    this.buttonViewRolloverRL = buttonViewRRL;
    this.buttonViewRolloverRC = buttonViewRRC;
    this.buttonViewRolloverRR = buttonViewRRR;
    this.buttonFontColorRolloverFocused = buttonFontColorRF;
    this.buttonOffsetRolloverFocused = buttonOffsetRF;
    this.buttonViewRolloverFocusedLL = buttonViewRFLL;
    this.buttonViewRolloverFocusedLC = buttonViewRFLC;
    this.buttonViewRolloverFocusedLR = buttonViewRFLR;
    this.buttonViewRolloverFocusedRL = buttonViewRFRL;
    this.buttonViewRolloverFocusedRC = buttonViewRFRC;
    this.buttonViewRolloverFocusedRR = buttonViewRFRR;
    this.buttonFontColorPressed = buttonFontColorP;
    this.buttonOffsetPressed = buttonOffsetP;
    this.buttonViewPressedLL = buttonViewPLL;
    this.buttonViewPressedLC = buttonViewPLC;
    this.buttonViewPressedLR = buttonViewPLR;
    this.buttonViewPressedRL = buttonViewPRL;
    this.buttonViewPressedRC = buttonViewPRC;
    this.buttonViewPressedRR = buttonViewPRR;    
    this.buttonFontColorPressedFocused = buttonFontColorPF;
    this.buttonOffsetPressedFocused = buttonOffsetPF;
    this.buttonViewPressedFocusedLL = buttonViewPFLL;
    this.buttonViewPressedFocusedLC = buttonViewPFLC;
    this.buttonViewPressedFocusedLR = buttonViewPFLR;
    this.buttonViewPressedFocusedRL = buttonViewPFRL;
    this.buttonViewPressedFocusedRC = buttonViewPFRC;
    this.buttonViewPressedFocusedRR = buttonViewPFRR;    
    this.buttonFontColorDisabled = buttonFontColorD;
    this.buttonOffsetDisabled = buttonOffsetD;
    this.buttonViewDisabledLL = buttonViewDLL;
    this.buttonViewDisabledLC = buttonViewDLC;
    this.buttonViewDisabledLR = buttonViewDLR;
    this.buttonViewDisabledRL = buttonViewDRL;
    this.buttonViewDisabledRC = buttonViewDRC;
    this.buttonViewDisabledRR = buttonViewDRR;    
  }

  /**
   * Returns the same ButtonBarModel.KEY constant on every call, whatever properties the instance
   * was built from.
   */
  @Override
  public final ComponentKey getDirection() {
    return ButtonBarModel.KEY;
  }

  /**
   * Reads each style value by a fixed key and parses it with the matching ViewFactory method. The
   * label surface comes from labels and the button surfaces from buttons. All six variants of one
   * state share the same x offset, and each variant's button_view_* key is sliced seven times,
   * once per state.
   */
  public static ButtonBarLayout create(ViewFactory factory, TypedProperties properties, ScaleSettings labels, ScaleSettings buttons) {
    // Chooses the sheet layout: true means seven image columns, one per state; false means four,
    // where each focused state reuses its unfocused neighbour's column.
    boolean focusable = properties.getBoolean("button_focusable");
    // Number of equal columns the button sheet width is divided into.
    int buttonRows = focusable ? 7 : 4; 
    // without focus images, two consecutive states share one image column
    int buttonInfocus = focusable ? 1 : 2;
    // Integer division. A 280-pixel sheet gives 40-pixel columns when focusable and 70 when not,
    // and any leftover pixels at the right edge are never sliced. State i starts at (i /
    // buttonInfocus) * buttonWidth, evaluated left to right, so disabled (i = 6) starts at 6 * 40
    // = 240, or at (6 / 2) * 70 = 210.
    int buttonWidth = buttons.getWidth() / buttonRows;
    // Every surface starts at y = 0 and spans the full sheet height, so the sheet is read as a
    // single row of columns.
    int buttonHeight = buttons.getHeight();
    
    // return all component information
    return new ButtonBarLayout(
        factory.parseOrientation(properties.getString("orientation")),
        factory.parseBorder(properties.getString("padding")),
        
        factory.parseGradient(properties.getString("minimum")),
        factory.parseShape(properties.getString("maximum")),
        
        factory.parseBorder(properties.getString("label_padding")),
        
        factory.parseGradient(properties.getString("label_minimum")),
        factory.parseShape(properties.getString("label_maximum")),
        factory.parseView(labels, properties.getString("label_view")),
        factory.parseTextFont(properties.getString("label_font"), properties.getString("label_font_style")),
        factory.parseColor(properties.getString("label_font_color")),
        factory.parseJustify(properties.getString("label_font_justify_x")),
        factory.parseJustify(properties.getString("label_font_justify_y")),
        
        factory.parseBorder(properties.getString("button_padding_ll")),
        factory.parseBorder(properties.getString("button_padding_lc")),
        factory.parseBorder(properties.getString("button_padding_lr")),
        factory.parseBorder(properties.getString("button_padding_rl")),
        factory.parseBorder(properties.getString("button_padding_rc")),
        factory.parseBorder(properties.getString("button_padding_rr")),
        
        factory.parseGradient(properties.getString("button_minimum_ll")),
        factory.parseGradient(properties.getString("button_minimum_lc")),
        factory.parseGradient(properties.getString("button_minimum_lr")),
        factory.parseGradient(properties.getString("button_minimum_rl")),
        factory.parseGradient(properties.getString("button_minimum_rc")),
        factory.parseGradient(properties.getString("button_minimum_rr")),
        
        factory.parseSpacing(properties.getString("button_gapping_ll")),
        factory.parseSpacing(properties.getString("button_gapping_lc")),
        factory.parseSpacing(properties.getString("button_gapping_lr")),
        factory.parseSpacing(properties.getString("button_gapping_rl")),
        factory.parseSpacing(properties.getString("button_gapping_rc")),
        factory.parseSpacing(properties.getString("button_gapping_rr")),
        
        factory.parseAlign(properties.getString("button_align_ll")),
        factory.parseAlign(properties.getString("button_align_lc")),
        factory.parseAlign(properties.getString("button_align_lr")),
        factory.parseAlign(properties.getString("button_align_rl")),
        factory.parseAlign(properties.getString("button_align_rc")),
        factory.parseAlign(properties.getString("button_align_rr")),
        
        factory.getEffects(),
        factory.parseTextFont(properties.getString("button_font"), properties.getString("button_font_style")),
        
        factory.parseColor(properties.getString("button_font_color_n")),
        factory.parseAnchor(properties.getString("button_offset_n")),
        factory.createView(buttons, properties.getString("button_view_ll"), 0 / buttonInfocus * buttonWidth, 0, buttonWidth, buttonHeight),
        factory.createView(buttons, properties.getString("button_view_lc"), 0 / buttonInfocus * buttonWidth, 0, buttonWidth, buttonHeight),
        factory.createView(buttons, properties.getString("button_view_lr"), 0 / buttonInfocus * buttonWidth, 0, buttonWidth, buttonHeight),
        factory.createView(buttons, properties.getString("button_view_rl"), 0 / buttonInfocus * buttonWidth, 0, buttonWidth, buttonHeight),
        factory.createView(buttons, properties.getString("button_view_rc"), 0 / buttonInfocus * buttonWidth, 0, buttonWidth, buttonHeight),
        factory.createView(buttons, properties.getString("button_view_rr"), 0 / buttonInfocus * buttonWidth, 0, buttonWidth, buttonHeight),
        
        factory.parseColor(properties.getString("button_font_color_nf")),
        factory.parseAnchor(properties.getString("button_offset_nf")),			
        factory.createView(buttons, properties.getString("button_view_ll"), 1 / buttonInfocus * buttonWidth, 0, buttonWidth, buttonHeight),
        factory.createView(buttons, properties.getString("button_view_lc"), 1 / buttonInfocus * buttonWidth, 0, buttonWidth, buttonHeight),
        factory.createView(buttons, properties.getString("button_view_lr"), 1 / buttonInfocus * buttonWidth, 0, buttonWidth, buttonHeight),
        factory.createView(buttons, properties.getString("button_view_rl"), 1 / buttonInfocus * buttonWidth, 0, buttonWidth, buttonHeight),
        factory.createView(buttons, properties.getString("button_view_rc"), 1 / buttonInfocus * buttonWidth, 0, buttonWidth, buttonHeight),
        factory.createView(buttons, properties.getString("button_view_rr"), 1 / buttonInfocus * buttonWidth, 0, buttonWidth, buttonHeight),
        
        factory.parseColor(properties.getString("button_font_color_r")),
        factory.parseAnchor(properties.getString("button_offset_r")),			
        factory.createView(buttons, properties.getString("button_view_ll"), 2 / buttonInfocus * buttonWidth, 0, buttonWidth, buttonHeight),
        factory.createView(buttons, properties.getString("button_view_lc"), 2 / buttonInfocus * buttonWidth, 0, buttonWidth, buttonHeight),
        factory.createView(buttons, properties.getString("button_view_lr"), 2 / buttonInfocus * buttonWidth, 0, buttonWidth, buttonHeight),
        factory.createView(buttons, properties.getString("button_view_rl"), 2 / buttonInfocus * buttonWidth, 0, buttonWidth, buttonHeight),
        factory.createView(buttons, properties.getString("button_view_rc"), 2 / buttonInfocus * buttonWidth, 0, buttonWidth, buttonHeight),
        factory.createView(buttons, properties.getString("button_view_rr"), 2 / buttonInfocus * buttonWidth, 0, buttonWidth, buttonHeight),
        
        factory.parseColor(properties.getString("button_font_color_rf")),
        factory.parseAnchor(properties.getString("button_offset_rf")),			
        factory.createView(buttons, properties.getString("button_view_ll"), 3 / buttonInfocus * buttonWidth, 0, buttonWidth, buttonHeight),
        factory.createView(buttons, properties.getString("button_view_lc"), 3 / buttonInfocus * buttonWidth, 0, buttonWidth, buttonHeight),
        factory.createView(buttons, properties.getString("button_view_lr"), 3 / buttonInfocus * buttonWidth, 0, buttonWidth, buttonHeight),
        factory.createView(buttons, properties.getString("button_view_rl"), 3 / buttonInfocus * buttonWidth, 0, buttonWidth, buttonHeight),
        factory.createView(buttons, properties.getString("button_view_rc"), 3 / buttonInfocus * buttonWidth, 0, buttonWidth, buttonHeight),
        factory.createView(buttons, properties.getString("button_view_rr"), 3 / buttonInfocus * buttonWidth, 0, buttonWidth, buttonHeight),
        
        factory.parseColor(properties.getString("button_font_color_p")),
        factory.parseAnchor(properties.getString("button_offset_p")),			
        factory.createView(buttons, properties.getString("button_view_ll"), 4 / buttonInfocus * buttonWidth, 0, buttonWidth, buttonHeight),
        factory.createView(buttons, properties.getString("button_view_lc"), 4 / buttonInfocus * buttonWidth, 0, buttonWidth, buttonHeight),
        factory.createView(buttons, properties.getString("button_view_lr"), 4 / buttonInfocus * buttonWidth, 0, buttonWidth, buttonHeight),
        factory.createView(buttons, properties.getString("button_view_rl"), 4 / buttonInfocus * buttonWidth, 0, buttonWidth, buttonHeight),
        factory.createView(buttons, properties.getString("button_view_rc"), 4 / buttonInfocus * buttonWidth, 0, buttonWidth, buttonHeight),
        factory.createView(buttons, properties.getString("button_view_rr"), 4 / buttonInfocus * buttonWidth, 0, buttonWidth, buttonHeight),
        
        factory.parseColor(properties.getString("button_font_color_pf")),
        factory.parseAnchor(properties.getString("button_offset_pf")),			
        factory.createView(buttons, properties.getString("button_view_ll"), 5 / buttonInfocus * buttonWidth, 0, buttonWidth, buttonHeight),
        factory.createView(buttons, properties.getString("button_view_lc"), 5 / buttonInfocus * buttonWidth, 0, buttonWidth, buttonHeight),
        factory.createView(buttons, properties.getString("button_view_lr"), 5 / buttonInfocus * buttonWidth, 0, buttonWidth, buttonHeight),
        factory.createView(buttons, properties.getString("button_view_rl"), 5 / buttonInfocus * buttonWidth, 0, buttonWidth, buttonHeight),
        factory.createView(buttons, properties.getString("button_view_rc"), 5 / buttonInfocus * buttonWidth, 0, buttonWidth, buttonHeight),
        factory.createView(buttons, properties.getString("button_view_rr"), 5 / buttonInfocus * buttonWidth, 0, buttonWidth, buttonHeight),
        
        factory.parseColor(properties.getString("button_font_color_d")),
        factory.parseAnchor(properties.getString("button_offset_d")),			
        factory.createView(buttons, properties.getString("button_view_ll"), 6 / buttonInfocus * buttonWidth, 0, buttonWidth, buttonHeight),
        factory.createView(buttons, properties.getString("button_view_lc"), 6 / buttonInfocus * buttonWidth, 0, buttonWidth, buttonHeight),
        factory.createView(buttons, properties.getString("button_view_lr"), 6 / buttonInfocus * buttonWidth, 0, buttonWidth, buttonHeight),
        factory.createView(buttons, properties.getString("button_view_rl"), 6 / buttonInfocus * buttonWidth, 0, buttonWidth, buttonHeight),
        factory.createView(buttons, properties.getString("button_view_rc"), 6 / buttonInfocus * buttonWidth, 0, buttonWidth, buttonHeight),
        factory.createView(buttons, properties.getString("button_view_rr"), 6 / buttonInfocus * buttonWidth, 0, buttonWidth, buttonHeight)
        );
  }

}
