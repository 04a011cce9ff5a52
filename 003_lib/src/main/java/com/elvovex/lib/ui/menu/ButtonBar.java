/*
 * Builds a popup-menu bar from an OptionBarLayout. The constructor copies the layout's sound,
 * offset, padding, minimum size, gaps and font. It then unpacks the five per-state font color,
 * offset and view triples into parallel arrays indexed 0 to 4. The PopupMenu2 content arrives
 * through onLayoutChanged or setContent, which also hands it to the base class as the container.
 * Each of the four Layout getters creates a helper object and passes it this bar.
 */
package com.elvovex.lib.ui.menu;

import com.elvovex.lib.a.e.text.TextRenderer;
import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.display.audio.Audio;
import com.elvovex.lib.emoticon.GuiFactory;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.pipeline.ComponentKey;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.ui.buttons.Item;
import com.elvovex.lib.ui.buttons.PopupMenu2;
import com.elvovex.lib.ui.layout2.Layout;
import com.elvovex.lib.ui.layout2.LayoutItem;
import com.elvovex.lib.ui.layout2.LayoutListener;
import com.elvovex.lib.ui.layout2.LayoutSelector;
import com.elvovex.lib.ui.layout2.LayoutSlot;
import com.elvovex.lib.ui.layout3.Insets;
import com.elvovex.lib.ui.layout3.Offset;
import com.elvovex.lib.ui.layout3.Point2;
import com.elvovex.lib.ui.layout3.Spacing;

public class ButtonBar extends PanelBase implements Layout {

  public static final ComponentKey TYPE = new ComponentKey();

  PopupMenu2 content;
  
  final Audio transition;
  final Offset placing;
  
  final Insets buttonView;

  final Point2 iconView;
  
  final Spacing optionGapping;
  final Spacing optionGappingRight;
  
  final TextRenderer optionFont;

  /**
   * Per-state font colors from the layout, ordered N, R, P, A, D; the same index selects the
   * matching entry in iconOffsets and optionViews.
   */
  final int[] buttonOffsets = new int[5];
  final Offset[] iconOffsets = new Offset[5];
  final Surface[] optionViews = new Surface[5];
  /**
   * Set from the layout's divider view.
   */
  final Surface titleFont;
  
  final static String ARROW = String.valueOf('\u25ba');

  final Surface checkIcon = Item.createSymbolIcon('\u2713');
  /**
   * Two recolored variants of the check mark. checkIconDefault reuses the black one instead of
   * building a third surface.
   */
  final Surface checkIconFaded = GuiFactory.createColored(checkIcon, 0x60FFFFFF);
  final Surface checkIconBlack = GuiFactory.createColored(checkIcon, 0xFF000000);
  final Surface checkIconDefault = checkIconBlack;
  
  public ButtonBar(ViewFactory factory) {
    // Looks up the parameters registered under TYPE and casts them; OptionBarLayout returns TYPE
    // from getDirection. A factory entry of any other class throws ClassCastException here.
    this((OptionBarLayout) factory.find(TYPE));
  }
  
  public ButtonBar(OptionBarLayout layout) {
    super(layout);

    // special
    this.transition = layout.transition;
    this.placing = layout.offset;
    
    this.buttonView = layout.optionPadding;
    this.iconView = layout.optionMinimum;
    this.optionGapping = layout.optionGapping;
    this.optionGappingRight = layout.optionGappingRight;
    this.optionFont = layout.optionFont;

    buttonOffsets[0] = layout.optionFontColorN;
    buttonOffsets[1] = layout.optionFontColorR;
    buttonOffsets[2] = layout.optionFontColorP;
    buttonOffsets[3] = layout.optionFontColorA;
    buttonOffsets[4] = layout.optionFontColorD;

    optionViews[0] = layout.optionViewN;
    optionViews[1] = layout.optionViewR;
    optionViews[2] = layout.optionViewP;
    optionViews[3] = layout.optionViewA;
    optionViews[4] = layout.optionViewD;

    iconOffsets[0] = layout.optionOffsetN;
    iconOffsets[1] = layout.optionOffsetR;
    iconOffsets[2] = layout.optionOffsetP;
    iconOffsets[3] = layout.optionOffsetA;
    iconOffsets[4] = layout.optionOffsetD;

    this.titleFont = layout.optionDividerView;
  }
  
  public void setContent(PopupMenu2 content) {
    super.setContainer(content);
    this.content = content;
  }

  @Override
  public LayoutListener getRight() {
    // Each Layout getter returns a new helper on every call, bound to this bar.
    return new ItemRenderer(this);
  }

  @Override
  public LayoutItem getLeft() {
    return new VerticalSizing(this);
  }
  
  @Override
  public LayoutSelector getBottom() {
    return new FocusFrame(this);
  }

  @Override
  public LayoutSlot getTop() {
    return new ExpandedItem(this);
  }

  @Override
  public void onLayoutChanged(Widget widget) {
    // Casts to PopupMenu2, so any other widget type throws ClassCastException.
    setContent((PopupMenu2) widget);
  }

}
