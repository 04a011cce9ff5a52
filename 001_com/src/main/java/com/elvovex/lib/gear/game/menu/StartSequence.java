package com.elvovex.lib.gear.game.menu;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.ui.control.CheckableListBase;

/** Checkable list whose rows are drawn by the seat panel. */
class StartSequence extends CheckableListBase {

  final SeatPanel seatPanel;
  
  StartSequence(SeatPanel seatPanel, CharSequence caption) {
    // The caption goes to the list base; the seat panel is set after the super call, so the base
    // must not build rows during construction.
    super(caption);
    this.seatPanel = seatPanel;
  }

  @Override
  protected Surface createRow(Object id) {
    // Row images come from the seat panel, so a row looks the same here as in the seat panel.
    return seatPanel.getIcon(id);
  }
  
}
