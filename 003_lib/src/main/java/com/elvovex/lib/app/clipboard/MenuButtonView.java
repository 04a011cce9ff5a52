/*
 * Builds a menu button from an icon sheet. The sheet is cut into a grid: the top row becomes four
 * stroke-wrapped layers, and each bottom-row cell is paired with one of them for the interaction
 * states of a TextIconView held in a Handle. setStyle recolors the layers and swaps the badge
 * sprite. setHighlighted pushes the badge, animated when highlighted, into every image slot.
 * setListener routes Handle clicks to an ActivateListener through ViewClickBridge.
 */
package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.app.clipboard.icon.IconFile;
import com.elvovex.lib.app.clipboard.icon.IconMap;
import com.elvovex.lib.emoticon.GuiFactory;
import com.elvovex.lib.display.decor.AlignedIcon;
import com.elvovex.lib.display.decor.EffectWrapper;
import com.elvovex.lib.display.decor.OffsetPanel;
import com.elvovex.lib.display.decor.StrokeWrapper;
import com.elvovex.lib.a.d.f.shape.FrameTween;
import com.elvovex.lib.a.d.f.shape.Interpolation;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.ui.layout3.Insets;
import com.elvovex.lib.ui.layout3.Offset;
import com.elvovex.lib.ui.layout3.Point2;
import com.elvovex.lib.ui.layout3.Spacing;
import com.elvovex.lib.ui.layout3.TextAlignment;
import com.elvovex.lib.advice.TextIconView;
import com.elvovex.lib.advice.TextIconViewStyle;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.tile.ScaleSettings;

/**
 * Button implementation.
 *
 */
public class MenuButtonView extends MenuButtonBase {

  private Handle model;
  /**
   * Top-row cells of the sheet, indexed 0 to 3; each one is shared with the state groups below, so
   * recoloring it changes every state that uses it.
   */
  private StrokeWrapper[] buttons;
  private AlignedIcon badge;
  /**
   * Animated wrapper around the badge, created on the first highlight and reused after that.
   */
  private Surface fader;

  private IconMap iconProvider;

  public MenuButtonView() {
    this(Environment.DEFAULT);
  }

  public MenuButtonView(ViewCache toolkit) {
    this(toolkit, null, null);
  }

  public MenuButtonView(ViewCache toolkit, IconFile icon, IconMap iconProvider) {
    super(toolkit);
    this.iconProvider = iconProvider;

    // ---

    ScaleSettings scale = icon.getSource();
    // The sheet is split into 4 columns and 2 rows. For example, a 200 by 80 source gives w 50 and
    // h 40, so cell i sits at x i*50, with the top row at y 0 and the bottom row at y 40; integer
    // division drops any leftover pixels.
    int w = scale.getWidth5()/4;
    int h = scale.getHeight5()/2;
    buttons = new StrokeWrapper[4];
    for (int i=0; i < buttons.length; i++) {
      // Each top-row cell becomes a layer. The style below pairs bottom-row cell k with
      // buttons[k]: cell 0 fills the first two slots, cell 1 the next two, cell 2 the next two
      // with a one-pixel downward offset, and cell 3 the last slot.
      buttons[i] = new StrokeWrapper(new OffsetPanel(scale, i*w, 0, w, h));
    }

    // ---

    TextIconView iconView = new TextIconView(new TextIconViewStyle(
        Insets.of(0, 0, 0, 0),
        Point2.defaultPoint(),
        Spacing.defaultValue(),
        ViewFactory.getInstance().getMusic(),
        ViewFactory.getInstance().getNormalFont(),
        ViewFactory.getInstance().getNormalFont(),
        TextAlignment.TEXT_L_VIEW_L,
        0xFFFF0000,
        Offset.of(0, 0),
        GuiFactory.createGroup(new Surface[] {
            new OffsetPanel(scale, 0*w, h, w, h),
            buttons[0]}),
        0xFFFF0000,
        Offset.of(0, 0),
        GuiFactory.createGroup(new Surface[] {
            new OffsetPanel(scale, 0*w, h, w, h),
            buttons[0]}),
        0xFFFF0000,
        Offset.of(0, 0),
        GuiFactory.createGroup(new Surface[] {
            new OffsetPanel(scale, 1*w, h, w, h),
            buttons[1]}),
        0xFFFF0000,
        Offset.of(0, 0),
        GuiFactory.createGroup(new Surface[] {
            new OffsetPanel(scale, 1*w, h, w, h),
            buttons[1]}),
        0xFFFF0000,
        Offset.of(0, 1),
        GuiFactory.createGroup(new Surface[] {
            new OffsetPanel(scale, 2*w, h, w, h),
            buttons[2]}),
        0xFFFF0000,
        Offset.of(0, 1),
        GuiFactory.createGroup(new Surface[] {
            new OffsetPanel(scale, 2*w, h, w, h),
            buttons[2]}),
        0xFFFF0000,
        Offset.of(0, 0),
        GuiFactory.createGroup(new Surface[] {
            new OffsetPanel(scale, 3*w, h, w, h),
            buttons[3]})));

    // ---

    badge = new AlignedIcon();

    // ---

    model = new Handle(iconView);
  }

  @Override
  public Component getView() {
    return model;
  }

  @Override
  public void setListener(final ActivateListener listener) {
    // Wraps the listener so that the Handle's start callback fires onActivate.
    model.setListener(new ViewClickBridge(this, listener));
  }

  @Override
  public void setStyle(MenuButtonStyle style) {
    // prepare custom style
    int color;
    // A null style clears the badge and uses 0xFFFFFFFF as the color; otherwise the sprite comes
    // from iconProvider and the color from the style.
    if (style == null) {
      badge.setDelegate((Surface)null);
      color = 0xFFFFFFFF;
    } else {
      badge.setDelegate(iconProvider.spriteFor(style));
      color = style.getColor();
    }

    // Stops at length-1, so only buttons 0 to 2 receive the color; buttons[3], used by the last
    // state slot, keeps its own.
    for (int i=0; i < buttons.length-1; i++) {
      buttons[i].setStrokeWidth(color);
    }
  }

  @Override
  public void setHighlighted(boolean highlight) {
    // icon
    Surface icon = badge;
    // The fader is built once around the badge instance and reused for every later highlight; when
    // not highlighted, the plain badge is used.
    if (highlight) {
      if (fader == null) {
        // Fades linearly over a 600 period, reversing direction at each end and repeating without
        // end.
        fader = new EffectWrapper(icon, FrameTween.createWithIndex(600L, Interpolation.LINEAR, 0x80FFFFFF).pingPong().repeatForever());
      }
      icon = fader;
    }

    // all
    model.setAllImages(icon);

    // cursor
    model.setCursorImage(GuiFactory.createBorder(icon));
  }

}
