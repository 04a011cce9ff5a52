/*
 * A stacking panel that leaves its own placement to its parent: the X and Y offsets are whatever
 * the parent computes for this panel with the same size deltas.
 */
package com.elvovex.lib.gear.ware.tutorial;

import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.StackGroup;
import com.elvovex.lib.ui.toolkit.ToolkitHolder;


/**
 * A panel whose preferred size is determined by its parent.
 */
final class TutorialPanel extends StackGroup { 

  TutorialPanel(int type) {
    // The type goes to StackGroup along with the toolkit's foreground.
    super(ToolkitHolder.getInstance().getForeground(), type);
  }
  
  @Override
  public int getRelativeX(Component container, int dw, int dh) {
    return getParent().getRelativeX(this, dw, dh);
  }

  @Override
  public int getRelativeY(Component container, int dw, int dh) {
    return getParent().getRelativeY(this, dw, dh);
  }

}
