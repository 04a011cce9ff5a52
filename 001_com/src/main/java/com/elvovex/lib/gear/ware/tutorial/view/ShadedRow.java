/*
 * A vertical weighted layout that paints a faint, translucent white fill behind its children.
 */
package com.elvovex.lib.gear.ware.tutorial.view;

import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;

class ShadedRow extends WeightedLinearLayout {

  ShadedRow(TutorialSelection owner, int type) {
    super(Orientation.VERTICAL, type);
    this.owner = owner;
  }

  @Override
  public void render(Renderer graphics) {
    // The fill is drawn 5 pixels wider than the row and before super.render, so the children paint
    // over it.
    graphics.fillRect(0.0F, 0.0F, getWidth() + 5, getHeight(), 0x08FFFFFF);
    super.render(graphics);
  }

  final TutorialSelection owner;

}
