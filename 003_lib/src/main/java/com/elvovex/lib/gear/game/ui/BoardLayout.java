/*
 * Margin layout that paints a rounded backdrop, then asks its owning round view to refresh its
 * labels, and only then draws the child strip.
 */
package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.shape.ShapeRenderer;
import com.elvovex.lib.base.gui.toolkit.design.Scroller;
import com.elvovex.lib.ui.layout.BoxMarginLayout;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;

class BoardLayout extends BoxMarginLayout {
  
  final GameRoundView owner;
  
  BoardLayout(GameRoundView owner, Scroller child, int top, int left, int bottom, int right) {
    super(child, top, left, bottom, right);
    this.owner = owner;
  }
  
  @Override
  public void render(Renderer g) { 
    ShapeRenderer.fillRoundedRect(g, 0f, 1f, getWidth(), getHeight() - 4, 3f, 0x18000000);
    // Refreshing before the child draws means label changes made in refresh appear in this same
    // frame.
    owner.refresh();
    super.render(g);
  }

}
