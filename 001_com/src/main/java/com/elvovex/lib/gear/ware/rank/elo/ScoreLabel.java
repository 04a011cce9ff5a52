/*
 * Text label that draws itself only when the panel's content is wider than 520, so narrow panels
 * hide the rating label.
 */
package com.elvovex.lib.gear.ware.rank.elo;

import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.core.spi.view.Ticker;

class ScoreLabel extends TextValue {

  final RankingSelectionPanel panel;
  
  ScoreLabel(RankingSelectionPanel panel, Ticker displayStyle, CharSequence text) {
    super(displayStyle, text);
    this.panel = panel;
  }

  @Override
  public void render(Renderer g) {
    // only drawn when the panel is wide enough
    if (panel.content.getWidth() > 520) {
      super.render(g);
    }
  }

}
