/*
 * Scroll view around a MenuRow that SubMenu creates. Widths come straight from the row. Heights
 * are capped by the current UiFactory height, and losing focus clears the selection of the
 * content.
 */
package com.elvovex.lib.ui.buttons;

import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.toolkit.Toolkit;
import com.elvovex.lib.ui.layout2.FrameState;
import com.elvovex.lib.scroll.ScrollView;
import com.elvovex.lib.math.MathUtil;

/**
 * Scrolling wrapper around the menu items.
 */
public final class ItemRowWrapper extends ScrollView {
  
  final MenuRow item;
  
  ItemRowWrapper(FrameState state, MenuRow item) {
    super(state, item);
    this.item = item;
  }

  @Override
  public void setLayer(Toolkit toolkit) {
    // Rebinds to the menu frame's status state, the same state SubMenu passes to the constructor.
    this.setLayer(toolkit, item.owner.owner.getMenuFrame().getStatus());
  }

  @Override
  public int getPreferredWidth() {
    return item.getPreferredWidth();
  }

  @Override
  public int getWidthAt(int height) {
    return item.getWidthAt(height);
  }

  @Override
  public int getPreferredHeight() {
    // With a factory height of 600 and a row needing 800, the result is 600; with no current
    // factory the cap is 0.
    return MathUtil.min(UiFactory.getCurrent() != null ? UiFactory.getCurrent().getHeight() : 0, item.getPreferredHeight());
  }

  @Override
  public int getHeightAt(int height) {
    return MathUtil.min(UiFactory.getCurrent() != null ? UiFactory.getCurrent().getHeight() : 0, item.getHeightAt(height));
  }

  @Override
  public void setFocused(boolean focused) {
    super.setFocused(focused);
    if (!focused) {
      // Clearing only on focus loss means a selection made while focused is kept until focus
      // leaves.
      this.getContent().clearSelection();
    }
  }

}
