package com.elvovex.lib.gear.ware.tutorial;

import com.elvovex.lib.base.layout.widget.Component;
import com.elvovex.lib.base.layout.widget.panel.StackPanel;

/**
 * A panel whose preferred size is determined by its parent.
 */
final class TutorialPanel extends StackPanel { 

  /**
   * The size is always taken from the parent, so this panel must be added to a parent before
   * layout.
   */
  TutorialPanel(int type) {
    super(type);
  }
  
  @Override
  public int getPreferredWidth(Component container, int dw, int dh) {
    // Asks the parent for the size it would give this panel, so the panel fills the space it is
    // given.
    return getParent().getPreferredWidth(this, dw, dh);
  }

  @Override
  public int getOffsetX(Component container, int dw, int dh) {
    return getParent().getPreferredHeight(this, dw, dh);
  }

}
