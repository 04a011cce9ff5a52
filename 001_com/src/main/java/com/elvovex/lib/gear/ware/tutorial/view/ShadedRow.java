package com.elvovex.lib.gear.ware.tutorial.view;

import com.elvovex.lib.base.layout.FlowPanel;
import com.elvovex.lib.boot.core.media.draw.Graphics;

class ShadedRow extends FlowPanel {

  ShadedRow(TutorialSelection owner, int type) {
    super(type);
    this.owner = owner;
  }

  @Override
  public void paint(Graphics graphics) {
    // Draws a faint white wash five pixels wider than the row before the children paint on top.
    graphics.fillRect(0.0F, 0.0F, getWidth() + 5, getHeight(), 0x08FFFFFF);
    super.paint(graphics);
  }

  final TutorialSelection owner;

}
